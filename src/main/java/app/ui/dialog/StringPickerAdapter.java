/*
 * Lists the picker dialog's strings and colors the one equal to the dialog's selectedValue in
 * primary color. On a click, it hands the position to the dialog's listener and closes the dialog.
 * It reads dialog state through StringPickerDialog's static getters.
 */
package app.ui.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;

import java.util.List;

public class StringPickerAdapter extends BaseRecyclerAdapter {

    public final StringPickerDialog dialog;

    public StringPickerAdapter(StringPickerDialog dialog, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder viewHolder, int position) {
        TextView tv = viewHolder.findView(R.id.item_tag_policy_tv);
        tv.setText((String) StringPickerDialog.getItems(dialog).get(position));

        // The item's equals is called, so a null selectedValue highlights nothing. Both colors are
        // set because views get recycled.
        if (StringPickerDialog.getItems(dialog).get(position).equals(StringPickerDialog.getSelectedValue(dialog)))
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        else
            tv.setTextColor(ContextCompat.getColor(context, R.color.textNormal));

        viewHolder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder viewHolder, int position) {
        // The listener is used without a null check, so setOnItemSelectedListener must be called
        // before any row is clicked.
        StringPickerDialog.getListener(dialog).onItemSelected(position);
        dialog.dismiss();
    }
}
