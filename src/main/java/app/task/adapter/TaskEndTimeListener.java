/*
 * Writes the date picked in the end time dialog into the add-task activity's end time bean, then
 * refreshes that row.
 */
package app.task.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskEndTimeListener implements TimeDialog.DateSelectListener {
    public final TaskAdapter adapter;

    public TaskEndTimeListener(TaskAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onDateSelected(Date date) {
        if(adapter.activity.endTimeBean != null){
            adapter.activity.endTimeBean.setTime(date.getTime());
            // value keeps minute precision and value2 keeps seconds. For a picked time of 9:05,
            // the time parts read 09:05 and 09:05:00.
            adapter.activity.endTimeBean.setValue(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            adapter.activity.endTimeBean.setValue2(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        }
        adapter.notifyItemChanged(adapter.activity.endTimeBean.getPosition());
    }
}
