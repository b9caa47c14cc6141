/*
 * Receives the start date picked in the time dialog, shows it in the activity's start-date label
 * and resets the end date.
 */
package app.project.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddProjectStartDateListener implements TimeDialog.DateSelectListener {

    public final AddProjectActivity activity;

    public AddProjectStartDateListener(AddProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // The tag holds epoch milliseconds; the label shows yyyy-MM-dd.
        activity.mProjectStimeTv.setTag(date.getTime());
        activity.mProjectStimeTv.setText(TimeUtils.date2String(date,
                new SimpleDateFormat("yyyy-MM-dd")));
        // A new start date clears both the end date's tag and its text, so an end picked against
        // the old start is not kept.
        activity.mProjectEtimeTv.setTag(null);
        activity.mProjectEtimeTv.setText("");
    }
}
