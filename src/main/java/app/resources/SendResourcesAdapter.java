/*
 * Binds the rows of a resource-submission form, choosing a layout and bind logic from each row
 * bean's type and reading the beans from the activity's items list. Text rows hand their EditText
 * to the bean and fill it once from the bean's value. Choose rows, the file row and the submit row
 * register the item listener, so their taps reach onItemClick, which opens a picker screen or asks
 * the activity to submit. The radio row attaches one shared checked listener.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.ChooseIndustryActivity;
import com.gallelia.site.activity.ChooseResActivity;
import com.gallelia.site.activity.FileSelectAcitivity;
import com.gallelia.site.activity.resources.SendResourcesActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.FileDetail;

import java.util.List;

public class SendResourcesAdapter extends MultiTypeAdapter {
    /**
     * The owning screen. Its items list, titleBean and TAG are read or written by the bind and
     * click paths.
     */
    public final SendResourcesActivity activity;
    public SendResourcesAdapter(SendResourcesActivity context, Context context2, List dataBeans) {
        super(context2, dataBeans);
        this.activity = context;
    }

    @Override
    public int getItemType(int position) {
        BaseAddDataBean bean = activity.items.get(position);
        return bean.getType();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder baseViewHolder, int position) {
        EditText editText = null;
        BaseAddDataBean bean = activity.items.get(position);
        switch (bean.getType()) {
            case 3:
                editText = baseViewHolder.findView(R.id.tv_text);
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                bean.setEditText(editText);
                // Copies the bean's value into the field only while the bean has no edit string,
                // then clears the value. A later rebind therefore finds the value empty and leaves
                // what the user typed in place.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 5:
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                // Registering the item listener routes taps on this row to onItemClick, where type
                // 5 opens the resource chooser.
                baseViewHolder.setItemListener(this);
                baseViewHolder.show(R.id.icon_mark);
                TextView tv = baseViewHolder.findView(R.id.tv_text);
                tv.setHint("请选择" + bean.getKey());
                // Shows the name of the second key bean once one is set. Otherwise the view keeps
                // the hint built from the row key.
                if(bean.getKeyBean2() != null) {
                    tv.setText(bean.getKeyBean2().getName());
                }
                break;
            case 6:
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                baseViewHolder.setItemListener(this);
                FileDetail fileDetail = bean.getFileDetail();
                // A picked FileDetail takes precedence over a stored file name. Its icon is shown
                // and its name is copied into the activity's titleBean as that bean's edit string.
                if(fileDetail != null){
                    baseViewHolder.setImageResource(R.id.iv_icon,fileDetail.getRes());
                    activity.titleBean.setEditString(fileDetail.getName());
                    baseViewHolder.setHint(R.id.tv_text,"");
                }else{
                    // With no picked file, value2 holds a stored file name and the icon is chosen
                    // by suffix. endsWith is case-sensitive, so a name ending in .PDF, like any
                    // unlisted suffix, gets the doc icon.
                    if(!TextUtils.isEmpty(bean.getValue2())){
                        if(bean.getValue2().endsWith(".doc") || bean.getValue2().endsWith(".docx")) {
                            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.rc_ic_doc);
                        }else if(bean.getValue2().endsWith(".xls") || bean.getValue2().endsWith(".xlsx")){
                            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.rc_ic_xls);
                        }else if(bean.getValue2().endsWith(".pdf")) {
                            baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.rc_ic_pdf);
                        }else if(bean.getValue2().endsWith(".ppt") || bean.getValue2().endsWith(".pptx")) {
                                baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.rc_ic_ppt);
                        }else{
                             baseViewHolder.setImageResource(R.id.iv_icon, R.mipmap.rc_ic_doc);
                        }
                        baseViewHolder.setHint(R.id.tv_text,"");
                    }else {
                        // An empty value2 means no file has been chosen yet, so the file prompt is
                        // shown as the hint.
                        baseViewHolder.setHint(R.id.tv_text, "请选择文件");
                    }
                }
                break;
            case 7:
                baseViewHolder.setText(R.id.tv_name,bean.getKey());
                baseViewHolder.hide(R.id.tv_hint);
                editText = baseViewHolder.findView(R.id.et_comment);
                editText.setHint("请输入资料描述（至少100字）");
                bean.setEditText(editText);
                // Uses the same one-time fill as type 3: the value is cleared after the copy, so
                // rebinding keeps the user's text.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 9:
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                RadioButton radioButton1 = baseViewHolder.findView(R.id.radioButton1);
                RadioButton radioButton2 = baseViewHolder.findView(R.id.radioButton2);
                // isMust picks the initial button: true checks radioButton2 and false checks
                // radioButton1. This happens before the listener below is attached on this bind.
                if(bean.isMust()){
                    radioButton2.setChecked(true);
                }else{
                    radioButton1.setChecked(true);
                }
                radioButton1.setTag("1");
                radioButton1.setText("免费");
                radioButton2.setTag("2");
                radioButton2.setText("付费");
                RadioGroup radioGroup = baseViewHolder.findView(R.id.rg_radioGroup);
                // The bean keeps a reference to the group, and the shared checkedListener is
                // attached again on every bind.
                bean.setRadioGroup(radioGroup);
                radioGroup.setOnCheckedChangeListener(checkedListener);
                break;
            case 12:
                baseViewHolder.setItemListener(this);
                break;
            case 13:
                baseViewHolder.setText(R.id.item_text_title, bean.getKey());
                baseViewHolder.setItemListener(this);
                baseViewHolder.show(R.id.icon_mark);
                // Passes the bean's value as the text and a prompt built from the key as the hint.
                baseViewHolder.setTextWithHint(R.id.tv_text,bean.getValue(),"请选择"+bean.getKey());
                break;
            case 19:
                editText = baseViewHolder.findView(R.id.et_content);
                bean.setEditText(editText);
                // Type 19 fills its bottom content field the same one-time way and sets no title.
                if (!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
        }
    }

    /**
     * This is built while instance fields initialise, which runs before the constructor body
     * assigns activity. Every radio row shares this one listener.
     */
    public RadioGroup.OnCheckedChangeListener checkedListener = new ResourceTypeCheckListener(this);

    @Override
    public int getLayoutId(int type) {
        // Types 0, 1 and 15 get a layout but have no case in onBindViewHolder, so they show as
        // inflated. Any type not listed here returns 0.
        switch (type) {
            case 0:
                return R.layout.fragment_adapter_title;
            case 1:
                return R.layout.fragment_adapter_text;
            case 3:
                return R.layout.fragment_adapter_edit_unit;
            case 6:
                return R.layout.fragment_adapter_file_select;
            case 7:
                return R.layout.fragment_adapter_description_content;
            case 9:
                return R.layout.fragment_adapter_radiogroup;
            case 19:
                return R.layout.fragment_adapter_bottomcontent;
            case 5:
            case 13:
                return R.layout.fragment_adapter_edit_choose;
            case 12:
                return R.layout.fragment_adapter_submit;
            case 15:
                return R.layout.fragment_adapter_singfile;
            default:
                return 0;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder baseViewHolder, int position) {
        BaseAddDataBean bean = activity.items.get(position);
        switch (bean.getType()) {
            case 12:
                activity.submitForm();
                break;
            case 13:
                // Opens the industry picker with the activity's TAG and fixed key and title
                // extras. It uses startActivity, so no request code is involved.
                Intent intent = new Intent(context, ChooseIndustryActivity.class);
                intent.putExtra("tag", activity.TAG);
                intent.putExtra("key","gshy");
                intent.putExtra("title","所在行业");
                activity.startActivity(intent);
                break;
            case 5:
                // Passes mode 1 plus the ids of both key beans, using an empty string for
                // whichever bean is still null.
                activity.startActivity(ChooseResActivity.createIntent(context,1,
                        bean.getKeyBean1() == null?"":bean.getKeyBean1().getId(),
                        bean.getKeyBean2() != null? bean.getKeyBean2().getId():""));
                break;
            case 6:
                activity.startActivity(FileSelectAcitivity.newIntent(context,null,true,activity.TAG));
                break;
        }
    }

}
