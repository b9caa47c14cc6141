/*
 * Lets the user pick a city on a wheel picker. openWithCity shows the dialog and presets the
 * wheel, confirm reports the wheel's current city through CityCallback, and cancel just closes.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;
import com.gallelia.site.R;

import app.ui.dialog.BaseDialog;

public class CityDialog extends BaseDialog {

    @BindView(R.id.wheel_area_picker)
    public WheelAreaPicker wheelAreaPicker;
    public CityCallback callback = null;

    public CityDialog(@NonNull Context context, CityCallback cb) {
        super(context);
        this.callback = cb;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_city, null);
    }

    @Override
    public void initViews(View root) {
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;

            case R.id.confirm_tv:
                // With no callback set, confirm does nothing and the dialog stays open.
                if (callback != null) {
                    callback.onCitySelected(wheelAreaPicker.getCity());
                    dismiss();
                }
                break;
        }
    }

    /**
     * The wheel is set after super.show(), so the picker must be bound by then.
     */
    public void openWithCity(String city) {
        super.show();
        wheelAreaPicker.setCity(city);
    }

    public interface CityCallback {
        void onCitySelected(String city);
    }
}
