/*
 * Adapter for the project picker list in ScreenProjectDialog, reading its rows from the dialog's
 * project item list on every call rather than from its own copy. Rows of type 0 are selectable
 * headers shown highlighted when selected; type 1 rows are plain child rows. A tap on a header
 * moves the single selection, redraws the list, reports the choice to the dialog's listener and
 * closes the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.dialog.ScreenProjectDialog;

import java.util.List;

public class ProjectListAdapter extends MultiTypeAdapter {
    public final ScreenProjectDialog dialog;

    public ProjectListAdapter(ScreenProjectDialog dialog, Context context, List datas) {
        super(context, datas);
        this.dialog = dialog;
    }

    /**
     * The row type comes from the bean's type field in the dialog's list, so that list and the
     * adapter's data must stay the same size and order.
     */
    @Override
    public int getItemType(int position) {
        return ScreenProjectDialog.getProjectItems(dialog).get(position).getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        //布局id
        switch (viewType) {
            case 0: {
                return R.layout.item_project_dialog;
            }
            case 1: {
                return R.layout.item_project_dialog_child;
            }
        }
        return R.layout.item_default_blank;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ProjectListBean bean = ScreenProjectDialog.getProjectItems(dialog).get(position);
        switch (bean.getType()) {
            case 0: {
                TextView name = holder.findView(R.id.tv_name);
                name.setText(bean.getTitle());
                View select = holder.findView(R.id.view);
                // Selected headers show the marker view and a 20sp bold blue title; unselected
                // ones hide the marker but keep its space (INVISIBLE) and use a 15sp normal title.
                if (bean.isSelect()) {
                    select.setVisibility(View.VISIBLE);
                    name.setTextColor(ContextCompat.getColor(context, R.color.theme_color_blue));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    select.setVisibility(View.INVISIBLE);
                    name.setTextColor(ContextCompat.getColor(context, R.color.theme_color_txt));
                    name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                // Only type 0 rows get the item listener, so child rows cannot be tapped.
                holder.setItemListener(this);
                break;
            }
            case 1: {
                holder.setText(R.id.tv_name, bean.getTitle());
                break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // Marks just the tapped position as selected and clears every other item, headers and
        // children alike; for example, tapping position 2 of 5 leaves only item 2 selected.
        for (int i = 0; i < ScreenProjectDialog.getProjectItems(dialog).size(); i++) {
            ScreenProjectDialog.getProjectItems(dialog).get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
        // The dialog is dismissed only when a listener is set; otherwise the new selection is just
        // redrawn and the dialog stays open.
        if (ScreenProjectDialog.getSelectListener(dialog) != null) {
            ScreenProjectDialog.getSelectListener(dialog).onProjectSelected(position, ScreenProjectDialog.getProjectItems(dialog).get(position));
            dialog.dismiss();
        }
    }
}
