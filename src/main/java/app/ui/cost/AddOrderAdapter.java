/*
 * Binds a form of typed rows. Each BaseAddDataBean's type code picks both its layout in
 * getLayoutId and its binding in onBindViewHolder. Every method here reads rows from the
 * fragment's list through AddOrderFragment.getItems, not from the constructor's list. Edit rows
 * hand their EditText to the bean. Choice rows open a dialog or another screen when tapped, and
 * type 29 rows can be deleted in place.
 */
package app.ui.cost;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gallelia.site.activity.ChooseCostActivity;
import com.gallelia.site.activity.ChooseProActivity;
import com.gallelia.site.bean.BaseAddDataBean;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.fragment.cost.AddOrderFragment;
import com.gallelia.site.R;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class AddOrderAdapter extends MultiTypeAdapter {

    public final AddOrderFragment fragment;
    public AddOrderAdapter(AddOrderFragment fragment, Context context, List data) {
        super(context, data);
        this.fragment = fragment;
    }
    @Override
    public int getItemType(int position) {
        // The type code is stored on each bean, so the same code drives getLayoutId and the switch
        // below.
        return ((BaseAddDataBean) AddOrderFragment.getItems(fragment).get(position)).getType();
    }
    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        BaseAddDataBean bean = (BaseAddDataBean) AddOrderFragment.getItems(fragment).get(position);
        switch (getItemType(position)) {
            case 7:
                holder.setText(R.id.tv_title, bean.getKey());
                EditText editText = holder.findView(R.id.project_info_edt);
                holder.setText(R.id.tv_hint, bean.isMust() ? "（必填）" : "（非必填）");
                // An empty bean hint falls back to a prompt built from the key.
                if(TextUtils.isEmpty(bean.getHint())) {
                    editText.setHint("请输入" + bean.getKey());
                }else {
                    editText.setHint(bean.getHint());
                }
                // Stores this row's EditText on the bean, replacing any view stored by an earlier
                // bind of the same row.
                bean.setEditText(editText);
                // A preset value is copied into the field only while the bean reports no edit
                // text, and the cursor is placed at its end. The value is then cleared, so
                // rebinding the row does not copy it again.
                if(!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 3:

                holder.setText(R.id.tv_name, bean.getKey());
                editText = holder.findView(R.id.tv_value);
                editText.setHint("请填写" + bean.getKey() );
                // An input type of zero or below leaves the layout's own input type in place.
                if(bean.getInputType() > 0) {
                    editText.setInputType(bean.getInputType());
                }
                bean.setEditText(editText);
                if(!TextUtils.isEmpty(bean.getValue()) && TextUtils.isEmpty(bean.getEditString())) {
                    editText.setText(bean.getValue());
                    editText.setSelection(editText.getText().length());
                    bean.setValue("");
                }
                break;
            case 5:
            case 13:
            case 21:
                holder.setText(R.id.tv_name, bean.getKey());
                // Shows the current value, or else a select prompt built from the key, with a
                // marker added when the field is optional. Taps on these rows go to onItemClick.
                holder.setTextWithHint(R.id.tv_value, bean.getValue(), "请选择" + bean.getKey() + (bean.isMust() ? "" : "(非必选)"));
                holder.findView(R.id.iv_more).setVisibility(View.VISIBLE);
                holder.setItemListener(this);
                break;
            case 4:
                holder.setText(R.id.tv_name, bean.getKey());
                holder.setText(R.id.tv_value, bean.getValue());
                break;
            case 29:
                // Type 29 rows must carry a CostTypeBean in getObject(), or this cast fails.
                holder.setText(R.id.tv_value, ((CostTypeBean)bean.getObject()).getTitle());
                holder.setItemClick(R.id.iv_delete, this);
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(int position, View v) {
        if(v.getId() == R.id.iv_delete) {
            // Removes the row from the fragment's list and notifies only that slot, so every later
            // row's position drops by one.
            AddOrderFragment.getItems(fragment).remove(position);
            notifyItemRemoved(position);
        }
    }
    /**
     * 点击子项
     */
    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        switch (getItemType(position)) {
            case 13:
                fragment.openKeyListDialog(((BaseAddDataBean) AddOrderFragment.getItems(fragment).get(position)).getValue());
                break;
            case 21:
                // Joins the ids of every type 29 row with commas. For ids 3 and 8 the buffer
                // becomes "3,8," and then loses its trailing comma to give "3,8". With no such
                // rows the string stays empty.
                StringBuffer stringBuffer = new StringBuffer();
                for (BaseAddDataBean dataBean: (List<BaseAddDataBean>) AddOrderFragment.getItems(fragment)) {
                    if(dataBean.getType() == 29) {
                        stringBuffer.append(((CostTypeBean) dataBean.getObject()).getId() + ",");
                    }
                }
                if(stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                }
                fragment.startActivity(ChooseCostActivity.createIntent(context, stringBuffer.toString()));
                break;
            case 5:
                // The chosen project comes back to the fragment's result handling under request
                // code 2001.
                fragment.startActivityForResult(new Intent(context, ChooseProActivity.class), 2001);
                break;
            default:
                break;
        }
    }
    @Override
    public int getLayoutId(int viewType) {

        // Types 4, 5, 13 and 21 share the choose layout. Unknown types get a blank default layout
        // instead of failing.
        switch (viewType) {
            case 0:
                return R.layout.item_form_blank;
            case 1:
                return R.layout.item_form_divider;
            case 3:
                return R.layout.item_form_edit;
            case 4:
            case 5:
            case 13:
            case 21:
                return R.layout.item_form_choose;
            case 7:
                return R.layout.item_form_info_edit;
            case 29:
                return R.layout.item_order_value;
            default:
                return R.layout.item_default_blank;
        }
    }


}
