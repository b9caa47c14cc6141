/*
 * Writes the date picked in the start time dialog into the add-task activity's start time bean,
 * clears any chosen end time, and refreshes both rows.
 */
package app.task.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskStartTimeListener implements TimeDialog.DateSelectListener {
    public final TaskAdapter adapter;
    public TaskStartTimeListener(TaskAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if(adapter.activity.startTimeBean != null){
            // The millis stored here are what the end time dialog receives as its limit. value and
            // value2 hold the text at minute and second precision.
            adapter.activity.startTimeBean.setTime(date.getTime());
            adapter.activity.startTimeBean.setValue(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            adapter.activity.startTimeBean.setValue2(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        // a new start time invalidates the chosen end time
        if(adapter.activity.endTimeBean != null){
            adapter.activity.endTimeBean.setTime(0);
            adapter.activity.endTimeBean.setValue("");
            adapter.activity.endTimeBean.setValue2("");
        }
        // Both rows are refreshed so the cleared end time row rebinds showing its empty value.
        adapter.notifyItemChanged(adapter.activity.startTimeBean.getPosition());
        adapter.notifyItemChanged(adapter.activity.endTimeBean.getPosition());
    }
}
