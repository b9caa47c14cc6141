/*
 * Applies an attendance type picked in a key list dialog to the person details screen, then
 * reloads its data.
 */
package app.attendance.ui;

import com.gallelia.site.activity.office.ParsonDetailsActivity;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.dialog.KeyListDialog;

public class ParsonDetailsKeyListener implements KeyListDialog.KeyListCallback {

    public final ParsonDetailsActivity activity;

    public ParsonDetailsKeyListener(ParsonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(KeyListBean bean, int position) {
        // The type is parsed from the item's content string and stored through a static setter on
        // the activity. Content that is not numeric throws NumberFormatException.
        ParsonDetailsActivity.setAttendType(activity, Integer.valueOf(bean.getContent()));
        // When autoRefresh returns false, onRefresh is called directly so the reload still
        // happens.
        if (!activity.refshView.autoRefresh())
            activity.onRefresh(activity.refshView);
    }
}
