package app.project.ui;

import com.gallelia.site.activity.project.PFeedbackActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date picker callback for the feedback form; it writes the date into the row being edited.
 */
public class FeedbackDateListener implements TimeDialog.DateSelectListener {
    public final PFeedbackActivity activity;
    public FeedbackDateListener(PFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        // A null date means nothing was chosen, so the row is left as is.
        if (date == null) return;
        // Needs the activity's current index set to the row that opened the picker.
        BaseAddDataBean bean = PFeedbackActivity.getItems(activity).get(PFeedbackActivity.getCurrentIndex(activity));
        bean.setTime(date.getTime());
        bean.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date));
        PFeedbackActivity.getFeedbackAdapter(activity).notifyItemChanged(bean.getPosition());
        // Duration updates only once both dates are set; milliseconds become whole days, e.g.
        // 172800000 / 3600000 / 24 = 2.
        if (PFeedbackActivity.getStartBean(activity).getTime() > 0L && PFeedbackActivity.getEndBean(activity).getTime() > 0L) {
            PFeedbackActivity.getDurationBean(activity).setValue(String.valueOf((int) ((PFeedbackActivity.getEndBean(activity).getTime() - PFeedbackActivity.getStartBean(activity).getTime()) / 3600000L / 24L)));
            PFeedbackActivity.getFeedbackAdapter(activity).notifyItemChanged(PFeedbackActivity.getDurationBean(activity).getPosition());
        }
    }
}
