/*
 * Binds the rows of an add-task form, reading beans from the activity's dataList and choosing
 * layout and bind logic by bean type. Text rows hand their EditText to the bean and fill it once
 * from the bean's value. Choose and time rows route taps to onItemClick, which opens a picker or a
 * time dialog. Photo and people rows attach fragments found by tag, and the unit row stores its
 * holder in the bean so UnitSelectListener can update the unit text. Preset values carried in a
 * bean's object are applied once and then cleared.
 */
package app.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.blankj.utilcode.util.TimeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.activity.task.AddTaskActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.dialog.TimeDialog;
import com.gallelia.site.fragment.SelectPeopleFragment;
import com.gallelia.site.fragment.SelectPhotoFragment;

import java.util.List;

public class TaskAdapter extends MultiTypeAdapter {

    public final AddTaskActivity activity;

    public TaskAdapter(AddTaskActivity context, Context context2, List datas) {
        super(context2, datas);
        this.activity = context;
    }

    @Override
    public int getItemType(int position) {
        BaseAddDataBean bean = activity.dataList.get(position);
        return bean.getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder baseViewHolder, int position) {
        EditText editText;
        BaseAddDataBean bean = activity.dataList.get(position);
        int type = getItemType(position);
        switch (type){
            case 3:
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                editText = baseViewHolder.findView(R.id.tv_text);
                editText.setHint("请填写" + bean.getKey());
                // An input type of 0 or less leaves the layout's own input type in place.
                if (bean.getInputType() > 0){
                    editText.setInputType(bean.getInputType());
                }
                bean.setEditText(editText);
                TextView textView = baseViewHolder.findView(R.id.tv_unit);
                if(TextUtils.isEmpty(bean.getUnit())){
                    textView.setVisibility(View.GONE);
                }else{
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(bean.getUnit());
                }
                // Copies the bean's value into the field only while no edit string exists, moves
                // the cursor to the end, then clears the value. As a result, rebinding this row
                // does not overwrite text the user typed.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 4:
                // Type 4 is a read-only row. Key and value are shown in the choose layout, but no
                // item listener is set, so taps do nothing.
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                baseViewHolder.setText(R.id.tv_text, bean.getValue());
                break;
            // The time rows (33, 34) are bound as choose rows; their taps go through onItemClick.
            case 34:
            case 33:
            case 5:
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                // Rows that are not mandatory get an optional marker appended to the prompt hint.
                baseViewHolder.setTextWithHint(R.id.tv_text, bean.getValue(), "请选择" + bean.getKey() + (bean.isMust()?"":"(非必选)"));
                baseViewHolder.findView(R.id.icon_mark).setVisibility(View.VISIBLE);
                baseViewHolder.setItemListener(this);
                break;
            case 6:
                // Precondition: a SelectPhotoFragment is already registered in the support
                // fragment manager under the tag selectPhoto.
                SelectPhotoFragment photoFragment = (SelectPhotoFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("selectPhoto");
                photoFragment.setMessageHint(bean.isMust());
                bean.setFragment(photoFragment);
                if(bean.getFiles() != null && bean.getFiles().size() > 0){
                    // Stored files are loaded only into a fragment with no selection, so rebinding
                    // after the user picks photos does not replace their choice.
                    if(photoFragment.countSelectedItems() == 0){
                        photoFragment.loadFiles(bean.getFiles());
                    }
                }
                break;
            case 7:
                baseViewHolder.setText(R.id.tv_name,bean.getKey());
                editText = baseViewHolder.findView(R.id.et_comment);
                baseViewHolder.setText(R.id.tv_hint,bean.isMust()?"（必填）":"（非必填）");
                if(TextUtils.isEmpty(bean.getHint())){
                    editText.setHint("请输入" + bean.getKey());
                }else{
                    editText.setHint(bean.getHint());
                }
                bean.setEditText(editText);
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 9:
                baseViewHolder.setText(R.id.tv_name,bean.getKey());
                RadioGroup radioGroup = baseViewHolder.findView(R.id.rg_radioGroup);
                bean.setRadioGroup(radioGroup);
                // The object holds a preset Integer. A value of 1 checks radioButton1, and any
                // other value, such as 0 or 2, checks radioButton2. The object is then set to
                // null, so the preset applies on the first bind only.
                if(bean.getObject() != null){
                    int isFree = (Integer) bean.getObject();
                    RadioButton radioButton;
                    if(isFree == 1){
                        radioButton = radioGroup.findViewById(R.id.radioButton1);
                    }else{
                        radioButton = radioGroup.findViewById(R.id.radioButton2);
                    }
                    radioButton.setChecked(true);
                    bean.setObject(null);
                }
                break;
            case 12:
                baseViewHolder.setItemListener(this);
                break;
            case 35:
                // The bean's object slot is reused to hold this holder. UnitSelectListener reads
                // it to refresh the unit text after a unit is picked.
                bean.setObject(baseViewHolder);
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                editText = baseViewHolder.findView(R.id.et_input);
                editText.setHint("请填写" + bean.getKey());
                // The input type is set only when it differs from the current one, so rebinding
                // the same holder does not reapply it.
                if (bean.getInputType() > 0 && editText.getInputType() != bean.getInputType()){
                    editText.setInputType(bean.getInputType());
                }
                bean.setEditText(editText);
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                // The unit label shows the bean's unit. Tapping icon_right goes to onClick, which
                // opens the key list for picking another unit.
                baseViewHolder.setText(R.id.tv_text,bean.getUnit());
                baseViewHolder.setItemClick(R.id.icon_right,this);
                break;
            case 36:
                // Types 36 and 37 use two separate SelectPeopleFragment instances under different
                // tags. Each gets its mode from the row type and isMust, and a preset user list in
                // the object is applied once, then cleared.
                SelectPeopleFragment personFragment = (SelectPeopleFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("selectPeopleFragment");
                bean.setFragment(personFragment);
                personFragment.setMode(bean.getType(),bean.isMust());
                if(bean.getObject() != null){
                    personFragment.setTaskUsers((List) bean.getObject());
                    bean.setObject(null);
                }

                break;
            case 37:
                SelectPeopleFragment personFragment2 = (SelectPeopleFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("selectPeopleFragment2");
                bean.setFragment(personFragment2);
                personFragment2.setMode(bean.getType(),bean.isMust());
                if(bean.getObject() != null){
                    personFragment2.setTaskUsers((List) bean.getObject());
                    bean.setObject(null);
                }
                break;
        }
    }

    @Override
    public void onClick(int position, View v) {
        // Only icon_right, wired in the type 35 bind, is handled. The row's current unit is passed
        // to the activity's key list.
        switch (v.getId()){
            case R.id.icon_right:
                activity.showKeyList(activity.dataList.get(position).getUnit());
                break;
        }
    }

    @Override
    public int getLayoutId(int type) {
        // Types 4, 5, 33 and 34 share the choose layout. Any unlisted type falls back to the
        // default layout.
        switch (type) {
            case 0:
                return R.layout.fragment_adapter_title;
            case 1:
                return R.layout.fragment_adapter_text;
            case 3:
                return R.layout.fragment_adapter_edit_unit;
            case 35:
                return R.layout.fragment_adapter_edit_unit_select;
            case 4:
            case 5:
                return R.layout.fragment_adapter_edit_choose;
            case 6:
                return R.layout.fragment_adapter_file;
            case 7:
                return R.layout.fragment_adapter_description_content;
            case 9:
                return R.layout.fragment_adapter_task_radiogroup;
            case 12:
                return R.layout.fragment_adapter_submit;
            case 34:
            case 33:
                return R.layout.fragment_adapter_edit_choose;
            case 36:
                return R.layout.fragment_adapter_people;
            case 37:
                return R.layout.fragment_adapter_people2;
                default:
                    return R.layout.fragment_adapter_default;
        }
    }
    @Override
    public void onItemClick(AdapterViewHolder baseViewHolder, int position) {
        switch (getItemType(position)){
            case 5:
                // Request code 1001 identifies the project picker's result when it returns to the
                // activity.
                activity.startActivityForResult(new Intent(context, ChooseProActivity.class), 1001);
                break;
            case 12:
                activity.submitForm();
                break;
            case 33:
                // The start time dialog opens at the current time. TaskStartTimeListener writes
                // the chosen date back to the start time bean.
                TimeDialog dialog = new TimeDialog(context, 1, new TaskStartTimeListener(this));
                dialog.showWithTime(TimeUtils.getNowMills());
                dialog.setTitle("开始时间");
                break;
            case 34:
                // the end time can only be chosen after a start time
                if(activity.startTimeBean != null && !TextUtils.isEmpty(activity.startTimeBean.getValue())){
                    dialog = new TimeDialog(context, 1,new TaskEndTimeListener(this));
                    // The end time dialog opens at the current time and receives the start time's
                    // millis as its limit.
                    dialog.showWithLimit(TimeUtils.getNowMills(), false, activity.startTimeBean.getTime());
                    dialog.setTitle("结束时间");
                }else{
                    activity.showToast("请先选择开始时间");
                }
                break;
        }
    }
}
