/*
 * Handles a date picked for one of the progress form's date rows (type 3). It stores the date on
 * the selected bean and clears every date row of a lower grade, meaning a higher timeGrade number.
 * When a grade-1 date is set it recomputes the total duration in whole days from the grade-0 date.
 * The list is then redrawn.
 */
package app.project.ui;

import com.gallelia.site.activity.project.AddProgressActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddProgressDateListener implements TimeDialog.DateSelectListener {
    public final AddProgressActivity activity;

    public AddProgressDateListener(AddProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        if (null == date) {
            return;
        }
        // selectedPosition must already point at the row the dialog was opened for, because the
        // date is written to whatever bean sits there.
        BaseAddDataBean baseAddDataBean = (BaseAddDataBean) activity.items.get(activity.selectedPosition);
        baseAddDataBean.setTime(date.getTime());
        baseAddDataBean.setValue(new SimpleDateFormat("yyyy-MM-dd").format(date));
        //判断等级 总工期由两者计算而来
        BaseAddDataBean dataBeanLv1 = null;
        // Rows with a higher timeGrade than the edited one lose their time (0) and text (""),
        // while the edited row keeps its own date; if several grade-0 rows exist, the last one
        // found is used as the start.
        for (int i = 0; i < activity.items.size(); i++) {
            BaseAddDataBean dataBean = (BaseAddDataBean) activity.items.get(i);
            if (dataBean.getType() == 3) {
                if (dataBean.getTimeGrade() > baseAddDataBean.getTimeGrade()) {//如果是下级 则清除
                    dataBean.setTime(0L);
                    dataBean.setValue("");
                }
                if (dataBean.getTimeGrade() == 0) {
                    dataBeanLv1 = dataBean;
                }
            }
        }
        // Example: grade-0 start at time T and grade-1 date at T plus 10 days and 5 hours gives dt
        // / 86,400,000 = 10 after integer truncation. Editing the grade-0 date clears the grade-1
        // date, so no duration is computed then.
        if (baseAddDataBean.getTimeGrade() == 1) {//如果更改为一级 则总工期需要计算
            if (null != dataBeanLv1 && baseAddDataBean.getTime() > 0 && dataBeanLv1.getTime() > 0) {
                if (null != activity.totalDuration) {
                    long dt = baseAddDataBean.getTime() - dataBeanLv1.getTime();
                    int mm = (int) (dt / 60 / 60 / 1000 / 24);//精确到天
                    activity.totalDuration.setValue(String.valueOf(mm));
                }
            }
        }
        if (null != activity.adapter) {
            activity.adapter.notifyDataSetChanged();
        }
    }

}
