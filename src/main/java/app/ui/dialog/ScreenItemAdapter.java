/*
 * Renders the screen dialog's list of HomeScreenBean items. Each bean's type picks a layout: 0 is
 * a selectable tag, 1 is a title row, and any other type uses the street layout. Both binding and
 * clicks index dialog.companies by position. Clicking a tag makes it the only selected item,
 * redraws the list, and reports the choice to the dialog's listener.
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
import com.gallelia.site.bean.HomeScreenBean;
import com.gallelia.site.dialog.ScreenDialog;

import java.util.List;

public class ScreenItemAdapter extends MultiTypeAdapter {

  public final ScreenDialog dialog;

  public ScreenItemAdapter(ScreenDialog dialog, Context context, List datas) {
    super(context, datas);
    this.dialog = dialog;
  }

  @Override
  public int getItemType(int position) {
    return ((HomeScreenBean) dialog.companies.get(position)).getType();
  }

  @Override
  public void onBindViewHolder(AdapterViewHolder holder, int position) {
    HomeScreenBean bean = (HomeScreenBean) dialog.companies.get(position);

    switch (bean.getType()) {
      case 0: {
        TextView tv = holder.findView(R.id.item_tag_policy_tv);
        tv.setText(bean.getTitle());
        View markView = holder.findView(R.id.tag_policy_item_line_v);
        // Both branches set every style, because recycled views may carry the other state.
        // Selected shows the line in primary color at 20sp bold; otherwise the line is INVISIBLE
        // (it still takes space) and the text is grey at 15sp normal.
        if (bean.isSelect()) {
          markView.setVisibility(View.VISIBLE);
          tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
          tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20.0f);
          tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
          markView.setVisibility(View.INVISIBLE);
          tv.setTextColor(ContextCompat.getColor(context, R.color.grey));
          tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15.0f);
          tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Only type-0 rows register this adapter as their item listener, so title rows do not
        // react to clicks.
        holder.setItemListener(this);
      }
        break;
      case 1: {
        holder.setText(R.id.tag_title_tv, bean.getTitle());
      }
        break;
      default:
        break;
    }
  }

  @Override
  public int getLayoutId(int viewType) {
    switch (viewType) {
      case 0:
        return R.layout.item_tag_policy;
      case 1:
        return R.layout.item_lv_tag_title;
      default:
        return R.layout.item_street;
    }
  }

  @Override
  public void onItemClick(AdapterViewHolder viewHolder, int position) {
    // Keeps selection single. Clicking position 2 in a list of 4 sets index 2 to true and indexes
    // 0, 1 and 3 to false.
    for (int i = 0; i < dialog.companies.size(); i++) {
      ((HomeScreenBean) dialog.companies.get(i)).setSelect(i == position);
    }
    notifyDataSetChanged();

    // With no listener, the selection still changes and redraws, but the dialog stays open.
    if (dialog.companySelectListener != null) {
      // The first argument passed is always 0.
      dialog.companySelectListener.onCompanySelected(0, (HomeScreenBean) dialog.companies.get(position));
      dialog.dismiss();
    }
  }
}
