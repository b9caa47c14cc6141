/*
 * Takes the choice made in a key list dialog, stores it as the details activity's attendance type
 * filter, shows its name on the type button and reloads the list.
 */
package app.attendance.ui;

import com.gallelia.site.activity.office.AttendDetailsActivity;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class AttendDetailsKeyListener implements KeyListDialog.KeyListCallback {

    public final AttendDetailsActivity activity;

    public AttendDetailsKeyListener(AttendDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean bean, int position) {
        // The item's content string is parsed as the type number. Content that is not numeric
        // throws NumberFormatException.
        activity.aType = Integer.valueOf(bean.getContent());
        activity.typeRB.setText(bean.getName());
        // If the refresh view does not start an automatic refresh, onRefresh is called directly so
        // the new filter still gets loaded.
        if (!activity.refshView.autoRefresh())
            activity.onRefresh(activity.refshView);
    }
}
