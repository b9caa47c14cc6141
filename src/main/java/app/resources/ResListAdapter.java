/*
 * Feeds the resource list screen. Each row shows a title, an industry name and an icon chosen from
 * the file suffix, and tapping a row opens ResourceDetilsActivity with that resource's id. Rows
 * come from the activity's list via getResList. The empty-state layout depends on whether the
 * screen's search box holds text.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.ResListActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.bean.ResListBean;

import java.util.List;

public class ResListAdapter extends BaseRecyclerAdapter {
    public final ResListActivity activity;

    public ResListAdapter(ResListActivity activity, Context context, int layoutId, List<?> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    public int getEmptyLayout() {
        // With no search text the base empty view is used; any typed text switches to a "no search
        // results" layout.
        if (TextUtils.isEmpty(activity.editText.getText()))
            return super.getEmptyLayout();
        return R.layout.layout_empty_search;
    }

    /**
     * The matches are substring tests tried in order, so "pptx" maps to the ppt icon and "xlsx" to
     * the excel icon. Any other suffix, such as "docx" or "txt", gets the word icon. The suffix
     * must not be null.
     */
    private int getResId(String suffix) {
        int resId;
        if (suffix.contains("ppt")) {
            resId = R.mipmap.icon_res_ppt;
        } else if (suffix.contains("pdf")) {
            resId = R.mipmap.icon_res_pdf;
        } else if (suffix.contains("xls")) {
            resId = R.mipmap.icon_res_excle;
        } else {
            //word
            resId = R.mipmap.icon_res_word;
        }
        return resId;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ResListBean item = ResListActivity.getResList(activity).get(position);
        holder.setText(R.id.ftv_title, item.getTitle());
        holder.setText(R.id.tv_category, item.getIndustryName());
        holder.setImageResource(R.id.iv_suffix, getResId(item.getSuffix()));
        // Registering the adapter as the row listener is what makes onItemClick fire for this row.
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        ResListBean item = ResListActivity.getResList(activity).get(position);
        Intent intent = new Intent(context, ResourceDetilsActivity.class);
        // The detail screen is passed only the resource id, under the key "id".
        intent.putExtra("id", item.getId());
        activity.startActivity(intent);
    }
}
