/*
 * Drives the attendance create and edit form, whose rows are CreateAttendanceBean entries in the
 * activity's items list. A bean's type picks its layout and binding, while its code picks what a
 * tap does. Binding also hands views to the beans, namely the edit field and the weekday
 * checkboxes. Every tap handler except the project chooser returns early unless the activity's
 * creating flag is set.
 */
package app.attendance.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseAddressActivity;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.office.AttendancePeopleActivity;
import com.gallelia.site.activity.office.AttendanceSetActivity;
import com.gallelia.site.bean.CreateAttendanceBean;
import com.gallelia.site.dialog.TimeDialog;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class AttendanceSetAdapter extends MultiTypeAdapter {
    public final AttendanceSetActivity activity;
    public AttendanceSetAdapter(AttendanceSetActivity activity, Context context, List data) {
        super(context,data);
        this.activity = activity;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Types 4 and 5 share the choose layout, and any type not listed here falls to the default
        // blank layout.
        switch (viewType)
        {
            case 0:
                //空行
                return R.layout.item_form_blank;
            case 3:
                //普通
                return R.layout.item_form_edit;
            case 4:
            case 5:
                //选择
                return R.layout.item_form_choose;
            case 10:
                //多选
                return R.layout.item_form_weekdays;
            case 11:
                //上下班时间
                return R.layout.item_form_time_range;
            case 12:
                //按钮
                return R.layout.item_form_button;
            default:
                //默认
                return R.layout.item_default_blank;
        }
    }

    @Override
    public int getItemType(int position) {
        return activity.items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder vh, int position) {
        CreateAttendanceBean bean = activity.items.get(position);
        switch (bean.getType())
        {
            case 0:
                //空行
                break;
            case 3:
                //普通
                vh.setText(R.id.tv_name,bean.getName());
                EditText editText = vh.findView(R.id.tv_value);
                // The bean keeps a reference to the EditText it was most recently bound to.
                bean.setEditText(editText);
                editText.setText(bean.getValue());
                editText.setHint("请输入"+bean.getName());
                break;
            case 4:
                //选择
                vh.setText(R.id.tv_name,bean.getName());
                // Unlike type 5, type 4 rows register no item listener here, so they only display
                // a value.
                vh.setTextWithHint(R.id.tv_value,bean.getValue(),"请选择"+bean.getName());
                break;
            case 5:
                //选择
                vh.setText(R.id.tv_name,bean.getName());
                vh.setTextWithHint(R.id.tv_value,bean.getValue(),"请选择"+bean.getName());
                // A selectRes of zero hides the trailing icon; any other value is shown as that
                // drawable.
                if (bean.getSelectRes() != 0)
                {
                    vh.show(R.id.iv_more);
                    vh.setImageResource(R.id.iv_more,bean.getSelectRes());
                }
                else
                {
                    vh.hide(R.id.iv_more);
                }
                vh.setItemListener(this);
                break;
            case 10:
                //多选
                vh.setText(R.id.tv_name,bean.getName());
                // The list is cleared and refilled on each bind, so it holds the seven boxes of
                // the current row in the order check7, then check1 to check6.
                bean.getCheckBoxes().clear();
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check7));
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check1));
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check2));
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check3));
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check4));
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check5));
                bean.getCheckBoxes().add((CheckBox) vh.findView(R.id.check6));
                // With an empty value the loop is skipped, so the boxes keep whatever checked and
                // clickable state they already had.
                if (!TextUtils.isEmpty(bean.getValue()))
                {
                    // The value is a comma-separated list matched against each box's tag. For
                    // example, "1,3" checks only the boxes whose tag is the String "1" or "3".
                    String[] strings = bean.getValue().split(",");
                    for (CheckBox checkBox : bean.getCheckBoxes())
                    {
                        // Boxes can be toggled only while the activity is in creating mode.
                        checkBox.setClickable(activity.creating);
                        checkBox.setChecked(containsItem(checkBox.getTag(),strings));
                    }
                }
                break;
            case 11:
                //上下班时间
                vh.setText(R.id.tv_name,bean.getName());
                // A value of Long.MAX_VALUE marks an unset time, and a placeholder label is shown
                // in place of the formatted hour and minute.
                vh.setText(R.id.tv_starttime,bean.getStartTime() != Long.MAX_VALUE?
                        TimeUtils.millis2String(bean.getStartTime(), activity.hourMinuteFormat):"上班时间");
                vh.setText(R.id.tv_endtime,bean.getEndTime() != Long.MAX_VALUE?
                        TimeUtils.millis2String(bean.getEndTime(), activity.hourMinuteFormat):"下班时间");
                // The start and end labels are registered separately, and both reach onClick with
                // the tapped view so it can tell them apart.
                vh.setItemClick(R.id.tv_starttime,this);
                vh.setItemClick(R.id.tv_endtime,this);
                break;
            case 12:
                //按钮
                vh.setItemListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when any part equals the tag. String.equals matches only a String tag with the
     * same characters, so a tag of another type never matches, and an empty array gives false.
     */
    public final boolean containsItem(Object valueOf, String[] split) {
        for (String text : split)
        {
            if (text.equals(valueOf))
                return true;
        }
        return false;
    }

    @Override
    public void onClick(int position, View view) {
        // Outside creating mode, the time labels ignore taps.
        if (!activity.creating)
            return;

        CreateAttendanceBean bean = activity.items.get(position);
        switch (view.getId()){
            case R.id.tv_starttime:
                // The start picker opens at the current start time and is limited against the
                // current end time, with true on the start side and false on the end side. The
                // listener writes the chosen time back to this bean and rebinds its row.
                new TimeDialog(context,2,new AttendanceStartTimeListener(this,bean,position)).showWithLimit(bean.getStartTime(),true,bean.getEndTime());
                break;
            case R.id.tv_endtime:
                new TimeDialog(context,2,new AttendanceEndTimeListener(this,bean,position)).showWithLimit(bean.getEndTime(),false,bean.getStartTime());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder vh, int position) {
        // Dispatch uses the bean's code, not its type, and codes not listed, such as 1, 2 and 3,
        // do nothing.
        switch (activity.items.get(position).getCode()){
            case 4:
                //考勤人员
                if (!activity.creating)
                    return;
                // Opens the people picker with mode 0, the current attendanceId and the activity's
                // TAG.
                activity.startActivity(AttendancePeopleActivity.createIntent(context,0,activity.attendanceId,activity.TAG));
                break;
            case 5:
                //考勤地址
                if (!activity.creating)
                    return;
                // The address chooser starts from the activity's current location, and its result
                // returns under request code 101.
                Intent iAddress = new Intent(context, ChooseAddressActivity.class);
                iAddress.putExtra("mLatitude", activity.location.getLatitude());
                iAddress.putExtra("mLongitude", activity.location.getLongitude());
                activity.startActivityForResult(iAddress, 101);
                break;
            case 6:
                //考勤范围
                if (!activity.creating)
                    return;
                activity.launchChooser(0, "kqfw", "考勤范围");
                break;
            // Choosing a project is the one action not gated by creating mode, and its result
            // returns under request code 2001.
            case 7:
            //选择项目
                Intent intent_chpro = new Intent(context, ChooseProActivity.class);
                activity.startActivityForResult(intent_chpro, 2001);
                break;
            case 12:
                //提交的地方
                if (!activity.creating)
                    return;
                // Submitting is handed to the activity, which holds the items and the views bound
                // to them.
                activity.submitForm();
                break;
        }
    }
}
