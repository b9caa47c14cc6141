package app.task.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the start-time pick. It stores the time as millis plus two text forms, then clears the
 * end time so it cannot come before the new start.
 */
public class TaskStartTimeListener implements TimeDialog.DateSelectListener {
    public final TaskAdapter adapter;
    public TaskStartTimeListener(TaskAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if(AddTaskActivity.getStartTimeBean(adapter.activity) != null){
            AddTaskActivity.getStartTimeBean(adapter.activity).setTime(date.getTime());
            // value holds minute precision for display and value2 holds seconds for submission.
            AddTaskActivity.getStartTimeBean(adapter.activity).setValue(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            AddTaskActivity.getStartTimeBean(adapter.activity).setValue2(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        // a new start time invalidates the chosen end time
        if(AddTaskActivity.getEndTimeBean(adapter.activity) != null){
            AddTaskActivity.getEndTimeBean(adapter.activity).setTime(0);
            AddTaskActivity.getEndTimeBean(adapter.activity).setValue("");
            AddTaskActivity.getEndTimeBean(adapter.activity).setValue2("");
        }
        // These calls assume both beans exist; either one being null throws here, despite the
        // checks above.
        adapter.notifyItemChanged(AddTaskActivity.getStartTimeBean(adapter.activity).getPosition());
        adapter.notifyItemChanged(AddTaskActivity.getEndTimeBean(adapter.activity).getPosition());
    }
}
