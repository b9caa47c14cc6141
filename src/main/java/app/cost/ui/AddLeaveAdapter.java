/*
 * Binds the rows of the leave-request form and reacts to taps on them, reading every row from the
 * activity's items list and choosing layout and binding by each bean's type. Text rows hand their
 * EditText to the bean, picker rows open a key-list or time dialog whose listeners write back into
 * beans and refresh rows, and people rows attach fragments the activity has added by tag. A start
 * time must be chosen before the end-time dialog opens. Preset values and copied approvers are
 * consumed on first bind so later rebinds do not overwrite user input.
 */
package app.cost.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.cost.AddLeaveActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.fragment.SelectPeopleFragment;

import java.util.List;

public class AddLeaveAdapter extends MultiTypeAdapter {
    public final AddLeaveActivity activity;
    public AddLeaveAdapter(AddLeaveActivity activity, Context context, List mDatas) {
        super(context, mDatas);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Rows come from activity.items by position rather than from the mDatas handed to the base
        // class, and the returned type drives both getLayoutId and the binding switch.
        BaseAddDataBean data = (BaseAddDataBean) activity.items.get(position);
        return data.getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean data = (BaseAddDataBean) activity.items.get(position);
        int type = getItemType(position);
        switch (type) {
            // Type 3 is a labelled free-text row; the hint becomes "请填写" plus the key.
            case 3: {
                holder.setText(R.id.key_2, data.getKey());
                EditText editText3 = holder.findView(R.id.value);
                editText3.setHint("请填写" + data.getKey());
                // An input type of zero or less leaves the layout's own input type in place.
                if (data.getInputType() > 0) editText3.setInputType(data.getInputType());
                // The bean keeps this EditText reference so the typed text can be read from the
                // bean when the form is collected.
                data.setEditText(editText3);
                TextView unit = holder.findView(R.id.unit);
                // The unit label is hidden when the bean has no unit, so it takes no space in the
                // row.
                if (TextUtils.isEmpty(data.getUnit())) {
                    unit.setVisibility(View.GONE);
                } else {
                    unit.setVisibility(View.VISIBLE);
                    unit.setText(data.getUnit());
                }
                // Fill a preset value only once, unless the user already typed something
                if (!TextUtils.isEmpty(data.getValue()) && TextUtils.isEmpty(data.getEditString())) {
                    editText3.setText(data.getValue());
                    editText3.setSelection(editText3.getText().length());
                    // Clearing the preset makes the condition above false on every later bind, so
                    // a recycled row scrolled back into view never resets what the user typed.
                    data.setValue("");
                }
                break;
            }
            case 7: {
                holder.setText(R.id.title, data.getKey());
                EditText editText7 = holder.findView(R.id.price);
                // The label shows "（必填）" for required fields and "（非必填）" for optional ones.
                holder.setText(R.id.must, (data.isMust() ? "（必填）" : "（非必填）"));
                // A bean without its own hint gets "请输入" plus its key.
                if (TextUtils.isEmpty(data.getHint())) {
                    editText7.setHint("请输入" + data.getKey());
                }
                else {
                    editText7.setHint(data.getHint());
                }
                data.setEditText(editText7);
                if (!TextUtils.isEmpty(data.getValue()) && TextUtils.isEmpty(data.getEditString())) {
                    editText7.setText(data.getValue());
                    editText7.setSelection(editText7.getText().length());
                    data.setValue("");
                }
                break;
            }
            // Picker rows show the chosen value, or a "请选择" hint marked "(非必选)" when optional, and
            // register the adapter so taps reach onItemClick.
            case 5:
            case 33:
            case 34:
                holder.setText(R.id.key_2, data.getKey());
                holder.setTextWithHint(R.id.value, data.getValue(), "请选择" + data.getKey() + (data.isMust() ? "" : "(非必选)"));
                holder.findView(R.id.imageView).setVisibility(View.VISIBLE);
                holder.setItemListener(AddLeaveAdapter.this);
                break;
            // Type 4 is read-only: key and value are shown with no listener.
            case 4:
                holder.setText(R.id.key_2, data.getKey());
                holder.setText(R.id.value, data.getValue());
                break;
            // Type 12 only registers the click listener; a tap on it calls submit in onItemClick.
            case 12:
                holder.setItemListener(AddLeaveAdapter.this);
                break;
            case 23: {
                // The activity must already have added a SelectPeopleFragment under this tag
                // before the row binds, because the result is used without a check.
                SelectPeopleFragment selectPeopleFragment = (SelectPeopleFragment) activity.getSupportFragmentManager().findFragmentByTag("selectPeopleFragment");
                data.setFragment(selectPeopleFragment);
                selectPeopleFragment.setMode(data.getType(), data.isMust());
                // Approvers from the copied application are handed over once, then the list is
                // cleared so rebinding the row does not add them again.
                if (activity.applyCopy != null && activity.applyCopy.getExamines() != null && activity.applyCopy.getExamines().size() > 0) {
                    selectPeopleFragment.setApplePeople(activity.applyCopy.getExamines());
                    activity.applyCopy.getExamines().clear();
                }
                break;
            }
            case 24: {
                SelectPeopleFragment selectPeopleFragment2 = (SelectPeopleFragment) activity.getSupportFragmentManager().findFragmentByTag("selectPeopleFragment2");
                data.setFragment(selectPeopleFragment2);
                selectPeopleFragment2.setMode(data.getType(), data.isMust());
                // Same one-time handover as type 23, for the carbon-copy people and the second
                // fragment.
                if (activity.applyCopy != null && activity.applyCopy.getSendcopys() != null && activity.applyCopy.getSendcopys().size() > 0) {
                    selectPeopleFragment2.setApplePeople(activity.applyCopy.getSendcopys());
                    activity.applyCopy.getSendcopys().clear();
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        int type = getItemType(position);
        switch (type) {
            case 5:
                // The key dialog is opened with the row's current value; AddLeaveKeyListener
                // writes the choice back into the first type-5 bean.
                activity.showKeyDialog(((BaseAddDataBean) activity.items.get(position)).getValue());
                break;
            case 12:
                activity.submit();
                break;
            case 33: // 开始日期
                // The dialog opens at the current time, and AddLeaveStartTimeListener stores the
                // pick and clears any end time.
                TimeDialog timeDialog1 = new TimeDialog(context, 1, new AddLeaveStartTimeListener(this));
                timeDialog1.showWithTime(TimeUtils.getNowMills());
                timeDialog1.setTitle("开始时间");
                break;
            case 34: // 结束日期
                // The end time is only offered once a start time exists, and the start time's
                // millis are passed as the dialog's limit.
                if (activity.startTimeBean != null && !TextUtils.isEmpty(activity.startTimeBean.getValue())) {
                    TimeDialog timeDialog2 = new TimeDialog(context, 1, new AddLeaveEndTimeListener(this));
                    timeDialog2.showWithLimit(TimeUtils.getNowMills(), false, activity.startTimeBean.getTime());
                    timeDialog2.setTitle("结束时间");
                } else {
                    activity.showToast("请先选择开始时间");
                }
                break;
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        // Types 4, 5, 33 and 34 share the two-column item_apply_second layout, and any type not
        // listed, for example 99, falls back to item_apply_empty.
        switch (itemType) {
            case 0: return R.layout.item_apply_type;
            case 1: return R.layout.item_apply_content;
            case 3: return R.layout.item_apply_input;
            case 4:
            case 5: return R.layout.item_apply_second;
            case 7: return R.layout.item_apply_key;
            case 12: return R.layout.item_apply_pic;
            case 33:
            case 34: return R.layout.item_apply_second;
            case 23: return R.layout.footer_select_people_water;
            case 24: return R.layout.footer_select_people_white;
        }
        return R.layout.item_apply_empty;
    }
}
