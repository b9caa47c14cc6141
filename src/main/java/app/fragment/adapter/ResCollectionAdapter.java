/*
 * Binds the fragment's collected resources to rows showing a type icon, title, price, author name
 * with date, and size. Tapping a row opens ResourceDetilsActivity with the resource id. Rows read
 * MyCollectBean entries from the fragment's items by position.
 */
package app.fragment.adapter;

import android.content.Context;
import android.content.Intent;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.bean.MyCollectBean;
import com.gallelia.site.fragment.parson.ResCollecetionFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.text.DecimalFormat;
import java.util.List;

public class ResCollectionAdapter extends BaseRecyclerAdapter {

    private final ResCollecetionFragment fragment;

    public ResCollectionAdapter(ResCollecetionFragment fragment, Context context, int itemResource, List list) {
        super(context, itemResource, list);
        this.fragment=fragment;

    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        MyCollectBean bean= fragment.items.get(position);
        // Matching uses contains on the suffix, tested in this order. So xlsx counts as a
        // spreadsheet, and any suffix matching none of the three, doc included, falls back to the
        // Word icon.
        if (bean.getSuffix().contains("xls")) {
            holder.setImageResource(R.id.icon, R.mipmap.ecs);
        } else if (bean.getSuffix().contains("pdf")) {
            holder.setImageResource(R.id.icon, R.mipmap.pdf);
        } else if (bean.getSuffix().contains("ppt")) {
            holder.setImageResource(R.id.icon, R.mipmap.ppt);
        } else {
            holder.setImageResource(R.id.icon, R.mipmap.word);
        }
        holder.setText(R.id.title,fragment.items.get(position).getTitle());
        // Any price above zero is shown with the yuan sign; zero or less shows the free label.
        holder.setText(R.id.price,fragment.items.get(position).getPrice()>0?fragment.items.get(position).getPrice()+"￥":"免费");
        // The publisher's nick name and the date are joined with two spaces in one text view.
        holder.setText(R.id.time,fragment.items.get(position).getNickName()+"  "+DateFormatUtil.format(fragment.items.get(position).getTime(),"yyyy年MM月dd日"));

        // size is in KB; above 1024 it is shown in MB
        if (fragment.items.get(position).getSize() > 1024){
            // Example: 3072 gives 3072/1024.0 = 3.0, shown as 3.00MB.
            holder.setText(R.id.size, "" + new DecimalFormat("######0.00").format(fragment.items.get(position).getSize()/1024.0) +"MB");
        }else {
            holder.setText(R.id.size, fragment.items.get(position).getSize() + "KB");
        }
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        MyCollectBean bean= fragment.items.get(position);
        Intent intent=new Intent(context, ResourceDetilsActivity.class);
        intent.putExtra("id",bean.getId());
        fragment.startActivity(intent);
    }
}
