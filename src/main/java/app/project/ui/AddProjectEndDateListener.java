/*
 * Receives the end date picked in the time dialog and writes it into the activity's end-date
 * label.
 */
package app.project.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddProjectEndDateListener implements TimeDialog.DateSelectListener {

    public final AddProjectActivity activity;

    public AddProjectEndDateListener(AddProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // The tag holds the picked date as epoch milliseconds while the label shows only
        // yyyy-MM-dd, so the time of day is kept only in the tag.
        activity.mProjectEtimeTv.setTag(date.getTime());
        activity.mProjectEtimeTv.setText(TimeUtils.date2String(date,
                new SimpleDateFormat("yyyy-MM-dd")));
    }
}
