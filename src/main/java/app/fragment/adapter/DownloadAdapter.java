/*
 * Binds the fragment's downloaded files to list rows and opens them on tap. Each row reads its
 * DownBean from the fragment's items list by position, not from the list given to the constructor,
 * so the two must stay in step. Image files get a thumbnail and open in a one-item preview dialog.
 * Other files get an icon chosen by URL extension and open in FileLookActivity.
 */
package app.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.gallelia.site.R;
import com.gallelia.site.activity.FileLookActivity;
import com.gallelia.site.bean.DownBean;
import com.gallelia.site.fragment.parson.MyDownFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.ui.dialog.ChooseItemDialog;
import app.util.DateFormatUtil;
import com.gallelia.site.preview.PreviewItem;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends BaseRecyclerAdapter {

    /**
     * Owning fragment; its items and type fields drive every bind and click.
     */
    private final MyDownFragment fragment;

    public DownloadAdapter(MyDownFragment fragment, Context context, int itemResource, List list) {
        super(context, itemResource, list);
        this.fragment=fragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        // file type "1" is an image: show its thumbnail, otherwise an icon by extension
        if (fragment.items.get(position).getFileType().equals("1")) {
            holder.loadImage(R.id.icon, fragment.items.get(position).getThumbnail(),R.mipmap.img_def);
        } else {
            // The checks run in order, and .docx needs its own test because endsWith(".doc") does
            // not match it.
            if (fragment.items.get(position).getUrl().endsWith(".doc") || fragment.items.get(position).getUrl().endsWith(".docx")) {
                holder.setImageResource(R.id.icon, R.mipmap.word);
            } else if (fragment.items.get(position).getUrl().endsWith(".xls") || fragment.items.get(position).getUrl().endsWith(".xlsx")) {
                holder.setImageResource(R.id.icon, R.mipmap.ecs);
            } else if (fragment.items.get(position).getUrl().endsWith(".pdf")) {
                holder.setImageResource(R.id.icon, R.mipmap.pdf);
            } else if (fragment.items.get(position).getUrl().endsWith(".ppt") || fragment.items.get(position).getUrl().endsWith(".pptx")) {
                holder.setImageResource(R.id.icon,R.mipmap.ppt);
            }
        }
        holder.setText(R.id.title, fragment.items.get(position).getFileName());
        // The price is shown only when the fragment's type is 1 and the price is above zero. For
        // example, type 1 with price 5 shows 5 with the yuan sign, while type 2 with price 5 still
        // shows the free label.
        holder.setText(R.id.price, fragment.type ==1 && fragment.items.get(position).getPrice() > 0 ? fragment.items.get(position).getPrice() + "￥" : "免费");
        holder.setText(R.id.time, DateFormatUtil.format(fragment.items.get(position).getTime(), "yyyy年MM月dd日"));
        // size is in KB; above 1024 it is shown in MB
        if (fragment.items.get(position).getSize() > 1024){
            // Example: 1536 gives 1536/1024.0 = 1.5, formatted with two decimals as 1.50MB.
            // Exactly 1024 stays 1024KB because the test is strictly greater.
            holder.setText(R.id.size, "" + new DecimalFormat("######0.00").format(fragment.items.get(position).getSize()/1024.0) +"MB");
        }else {
            holder.setText(R.id.size, fragment.items.get(position).getSize() + "KB");
        }
        holder.setItemListener(this);
    }


    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {

        DownBean bean=fragment.items.get(position);
        if (bean.getFileType().equals("1")) {
            List<PreviewItem> itemList = new ArrayList<>();
            PreviewItem item = new PreviewItem();
            // TextUtils.isEmpty treats null and empty alike, so a file with no thumbnail uses its
            // full URL as the preview thumbnail.
            item.setThumbnailUrl(TextUtils.isEmpty(bean.getThumbnail()) ? bean.getUrl() : bean.getThumbnail());
            item.setUrl(bean.getUrl());
            itemList.add(item);
            ChooseItemDialog dialog = new ChooseItemDialog(fragment.getActivity());
            dialog.show(0, itemList, false);
        } else {
            fragment.startActivity(FileLookActivity.createIntent(context,bean.getId(),bean.getUrl(),bean.getFileName(),false));
        }
    }
}
