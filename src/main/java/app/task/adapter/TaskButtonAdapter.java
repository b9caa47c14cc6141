/*
 * Binds the rows of a task-action form from the activity's beans list, choosing layout and bind
 * logic by bean type. Every bound row stores its holder in the bean, and text rows hand their
 * EditText to the bean and fill it once from the bean's value. The activity itself serves as
 * listener for the radio row and, in one mode, as text watcher for the text row. A tap on the
 * submit row asks the activity to collect and submit.
 */
package app.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.task.TaskButtonActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.fragment.SelectPhotoFragment;

import java.util.List;

public class TaskButtonAdapter extends MultiTypeAdapter {
    public final TaskButtonActivity activity;

    public TaskButtonAdapter(TaskButtonActivity context, Context mContext, List list) {
        super(mContext,list);
        this.activity = context;
    }

    @Override
    public int getItemType(int position) {
        return activity.beans.get(position).getType();
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        EditText editText;
        BaseAddDataBean bean = activity.beans.get(position);
        // Every row, whatever its type, stores its current holder in the bean before the
        // type-specific bind.
        bean.setHolder(holder);
        int type = getItemType(position);
        switch (type){
            case 3:
                holder.setText(R.id.item_text_title, bean.getKey());
                editText = holder.findView(R.id.tv_text);
                editText.setHint("请填写" + bean.getKey());
                // An input type of 0 or less keeps the layout's input type.
                if (bean.getInputType() > 0){
                    editText.setInputType(bean.getInputType());
                }
                bean.setEditText(editText);
                TextView textView = holder.findView(R.id.tv_unit);
                if(TextUtils.isEmpty(bean.getUnit())){
                    textView.setVisibility(View.GONE);
                }else{
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(bean.getUnit());
                }
                // One-time fill: the value is cleared after it is copied, so a rebind leaves the
                // user's text alone.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                // When workload is positive and type is 3, the activity watches this field.
                // Removing before adding keeps a reused EditText from carrying the activity as a
                // watcher twice.
                if(activity.workload > 0 && activity.type == 3) {
                    editText.removeTextChangedListener(activity);
                    editText.addTextChangedListener(activity);
                }
                break;
            case 6:
                // Precondition: a SelectPhotoFragment is registered under selectPhoto. Unlike
                // TaskAdapter, this form loads no stored files; it only sets the mandatory hint
                // and links the fragment to the bean.
                SelectPhotoFragment photoFragment = (SelectPhotoFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag("selectPhoto");
                photoFragment.setMessageHint(bean.isMust());
                bean.setFragment(photoFragment);
                break;
            case 7:
                holder.setText(R.id.tv_name,bean.getKey());
                editText = holder.findView(R.id.et_comment);
                holder.setText(R.id.tv_hint,bean.isMust()?"（必填）":"（非必填）");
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
                holder.setText(R.id.tv_name,bean.getKey());
                RadioGroup radioGroup = holder.findView(R.id.rg_radioGroup);
                // The activity itself receives check changes, and the bean keeps a reference to
                // the group.
                radioGroup.setOnCheckedChangeListener(activity);
                bean.setRadioGroup(radioGroup);
                break;
            case 12:
                holder.setItemListener(this);
                break;
            case 38:
                // Type 38 is a read-only key-and-value row in the choose layout with no tap
                // handling.
                holder.setText(R.id.item_text_title, bean.getKey());
                holder.setText(R.id.tv_text, bean.getValue());
                break;
        }
    }

    @Override
    public int getLayoutId(int type) {
        switch (type) {
            case 0:
                return R.layout.fragment_adapter_title;
            case 1:
                return R.layout.fragment_adapter_text;
            case 6:
                return R.layout.fragment_adapter_file;
            case 38:
                return R.layout.fragment_adapter_edit_choose;
            case 3:
                return R.layout.fragment_adapter_edit_unit;
            case 7:
                return R.layout.fragment_adapter_description_content;
            case 9:
                return R.layout.fragment_adapter_button_radiogroup;
            case 12:
                return R.layout.fragment_adapter_submit;
            default:
                return R.layout.fragment_adapter_default;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder baseViewHolder, int position) {
        // Only the submit row, the sole type given an item listener, acts on a tap.
        switch (getItemType(position)) {
            case 12:
                activity.collectAndSubmit();
                break;
            default:
                break;
        }
    }
}
