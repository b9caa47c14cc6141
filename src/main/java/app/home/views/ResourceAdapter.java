/*
 * Binds the resource fragment's resourceList into rows of three kinds, chosen by each bean's
 * rtype: a header, a section title with a more button, and a file entry. getItemType and
 * getLayoutId map rtype to a layout, and onBindViewHolder fills it. The two click callbacks open
 * either the resource list for a section or one resource's detail screen. Rows are read from
 * fragment.resourceList rather than from the data passed to the constructor, so both must hold the
 * same items in the same order.
 */
package app.home.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.ResListActivity;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.bean.ListResourceBean;
import com.gallelia.site.fragment.home.ResFragment;

import java.util.List;

public class ResourceAdapter extends MultiTypeAdapter{
    public final ResFragment fragment;

    public ResourceAdapter(ResFragment fragment, Context context, List data) {
        super(context, data);
        this.fragment = fragment;
    }

    @Override
    public int getItemType(int position) {
        return fragment.resourceList.get(position).getRtype();
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ListResourceBean resourceBean = fragment.resourceList.get(position);
        int type = resourceBean.getRtype();
        switch (type) {
            // Header rows (type 1) have no data to bind.
            case 1:
                break;
            case 2:
                holder.setText(R.id.frescl_title_tv, resourceBean.getIndustryName());
                // The more button registers this adapter, so its taps arrive in onClick(position,
                // view).
                holder.setItemClick(R.id.frescl_more_iv, this);

                break;
            case 3:
                holder.setText(R.id.cs_resource_title_tv, resourceBean.getTitle());
                holder.setText(R.id.cs_resource_content_tv, resourceBean.getIndustryName());

                // The extension runs from the last dot onward, so a url ending in report.pdf gives
                // ".pdf". With no dot, or a dot only at index 0, the format stays empty and the
                // word icon is used.
                String fileTypeFormat = "";
                String url = resourceBean.getUrl();
                int i = url.lastIndexOf(".");
                if (i > 0) {
                    fileTypeFormat = url.substring(i);
                }

                // The word icon is the default. Matching uses contains, so ".pptx" and ".xlsx"
                // also pick the ppt and xls icons.
                int drawableId = R.drawable.icon_file_word;
                if (fileTypeFormat.contains("ppt")) {
                    drawableId = R.drawable.icon_file_ppt;
                } else if (fileTypeFormat.contains("pdf")) {
                    drawableId = R.drawable.icon_file_pdf;
                } else if (fileTypeFormat.contains("xls")) {
                    drawableId = R.drawable.icon_file_xls;
                }
                holder.setImageResource(R.id.cs_resource_thumb_iv, drawableId);

                // Taps on the whole file row reach onItemClick.
                holder.setItemListener(this);
                break;
        }
    }

    @Override
    public void onClick(int position, View view) {

        ListResourceBean resourceBean = fragment.resourceList.get(position);

        // Opens the resource list for this section, passing the row's id and industry name as
        // reType1Id and reType1Name.
        Intent intent = new Intent(context, ResListActivity.class);
        intent.putExtra("reType1Id", resourceBean.getId());
        intent.putExtra("reType1Name", resourceBean.getIndustryName());
        fragment.startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        ListResourceBean resourceBean = fragment.resourceList.get(position);

        // Opens the detail screen for a single resource, keyed by its id under the "id" extra.
        Intent intent = new Intent(context, ResourceDetilsActivity.class);
        intent.putExtra("id", resourceBean.getId());
        fragment.startActivity(intent);

    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.layout_fa_header;
            case 2:
                return R.layout.layout_list_empty_shape;
            case 3:
                return R.layout.cs_resource_item_grid_layout;
            // Any other rtype falls back to the empty-list layout.
            default:
                return R.layout.layout_list_empty;
        }
    }
}
