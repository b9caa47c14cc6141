/*
 * Handles a choice in a string picker on the settings screen. When the first option is picked and
 * a rule set is loaded, it rebuilds the whole form from that rule's values. It turns on the
 * activity's creating flag, clears items, and appends a fixed sequence of rows separated by type 0
 * blank rows, ending with a type 12 button row. Finally it refreshes the adapter.
 */
package app.attendance.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.office.AttendanceSetActivity;
import com.gallelia.site.bean.AttendancesRuleBean;
import com.gallelia.site.bean.CreateAttendanceBean;

import app.ui.dialog.StringPickerDialog;

public class AttendanceRuleLoadListener implements StringPickerDialog.OnItemSelectedListener2 {
    public final AttendanceSetActivity activity;
    public AttendanceRuleLoadListener(AttendanceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Any other position, or a null rule set, leaves the form unchanged.
        if (position == 0 && activity.ruleSet != null)
        {
            AttendancesRuleBean bean = activity.ruleSet.getRuleInfo();
            // The set adapter reads this flag when binding and tapping, so the rebuilt rows become
            // editable.
            activity.creating = true;
            activity.items.clear();

            // When plateType is 2, the name row is a type 5 selector with code 7, which the set
            // adapter opens as the project chooser. Other types get a type 3 text-entry row with
            // code 1.
            if (activity.plateType == 2) {
                //项目
                activity.items.add(new CreateAttendanceBean(5,7,
                        "项目考勤名称",bean.getTitle(),bean.getpId(), R.mipmap.project_choose_icon));
            } else {
                activity.items.add(new CreateAttendanceBean(3,1,"考勤名称",bean.getTitle()));
            }
            activity.items.add(new CreateAttendanceBean(0));
            activity.items.add(new CreateAttendanceBean(10,2,"考勤时间",bean.getWeek()));
            activity.items.add(new CreateAttendanceBean(0));
            // The rule's start and end strings are parsed with the activity's timeFormat into
            // milliseconds for the type 11 time-range row.
            activity.items.add(new CreateAttendanceBean(11,3,"上下班时间", TimeUtils.string2Millis(bean.getStartTime(), activity.timeFormat), TimeUtils.string2Millis(bean.getEndTime(), activity.timeFormat)));
            activity.items.add(new CreateAttendanceBean(0));

            activity.items.add(new CreateAttendanceBean(5,4,"考勤人员", activity.ruleSet.getUserName(),
                    bean.getPersonList(),R.mipmap.project_choose_icon));

            activity.items.add(new CreateAttendanceBean(0));
            activity.items.add(new CreateAttendanceBean(5,5,"考勤地址",bean.getAddress(),
                    bean.getLon(),bean.getLat(),R.mipmap.create_company_address));

            activity.items.add(new CreateAttendanceBean(0));
            activity.items.add(new CreateAttendanceBean(5,6,"有效考勤范围",
                    String.valueOf(bean.getRange()),R.mipmap.project_choose_icon));

            activity.items.add(new CreateAttendanceBean(0));
            activity.items.add(new CreateAttendanceBean(12,12));
            activity.adapter.notifyDataSetChanged();
        }
    }

}
