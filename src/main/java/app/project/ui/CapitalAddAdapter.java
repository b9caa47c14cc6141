/*
 * Renders the add-capital form from CapitalAddActivity's dataList of BaseAddDataBean rows. Each
 * bean's type picks a layout: blank spacer, text input, radio choice, chooser or submit button.
 * Binding hands the live EditText and RadioGroup views back to their beans, so the entered values
 * can be read through the beans when the button row calls submitData.
 */
package app.project.ui;

import android.content.Context;
import android.widget.EditText;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.CapitalAddActivity;
import com.gallelia.site.bean.BaseAddDataBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class CapitalAddAdapter extends MultiTypeAdapter {

    public final CapitalAddActivity activity;

    public CapitalAddAdapter(CapitalAddActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Reads activity.dataList rather than the constructor's list; both must describe the same
        // rows.
        return activity.dataList.get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        int layoutId = R.layout.item_default_blank;
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_form_blank;
                break;
            // Types 3 and 19 share the edit layout and its binding; unknown types get the blank
            // layout.
            case 3:
            case 19:
                layoutId = R.layout.item_form_edit;
                break;
            case 9:
                layoutId = R.layout.item_capital_add_radio;
                break;
            case 4:
                layoutId = R.layout.item_form_choose;
                break;
            case 12:
                layoutId = R.layout.item_form_button;
                break;
        }
        return layoutId;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder h, int position) {
        BaseAddDataBean bean = activity.dataList.get(position);
        int viewType = getItemType(position);
        switch (viewType) {
            case 9:
                h.setText(R.id.tvItemName, bean.getKey());
                // The bean keeps the bound RadioGroup so the choice can be read from it later; it
                // always points at the holder that last bound this position.
                bean.setRadioGroup(h.findView(R.id.rg));
                break;
            case 3:
            case 19:
                h.setText(R.id.tvItemName, activity.dataList.get(position).getKey());
                EditText editText = h.findView(R.id.etItemValue);
                // Hint is a fill-in prompt followed by the field's key.
                editText.setHint("请填写" + bean.getKey());
                // Zero or a negative value keeps the layout's own input type.
                if (bean.getInputType() > 0) editText.setInputType(bean.getInputType());
                bean.setEditText(editText);
                break;
            case 4:
                h.setText(R.id.tvItemName, activity.dataList.get(position).getKey());
                // Choose rows only show the stored value; no click listener is attached to them
                // here.
                h.setText(R.id.etItemValue, activity.dataList.get(position).getValue());
                break;
            case 12:
                // Only the button row gets an item listener, so onItemClick fires only for it.
                h.setItemListener(this);
                break;
        }

    }

    @Override
    public void onItemClick(AdapterViewHolder h, int position) {
        // Position is not checked, because the button row is the only one that can reach here.
        activity.submitData();
    }

}
