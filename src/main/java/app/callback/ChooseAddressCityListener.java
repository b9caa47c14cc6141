/*
 * Receives the city picked in CityDialog, stores it on ChooseAddressActivity through setCity, and
 * shows the same text in the activity's city label.
 */
package app.callback;

import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.dialog.CityDialog;

public class ChooseAddressCityListener implements CityDialog.CityCallback {

    public final ChooseAddressActivity activity;

    public ChooseAddressCityListener(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCitySelected(String city) {
        ChooseAddressActivity.setCity(activity, city);
        activity.mCityTv.setText(city);
    }
}
