/*
 * Lists the user's uploaded resources, with per-row controls that depend on review status. Binding
 * picks an icon from the URL extension, colours the price, and shows or hides the status,
 * rejection reason, edit and delete views. Edit and delete clicks come back through onClick, which
 * either opens the upload editor or hands the position to the fragment's delete dialog. Tapping
 * elsewhere on the row opens the resource detail page.
 */
package app.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.resources.ResourceDetilsActivity;
import com.gallelia.site.activity.resources.SendResourcesActivity;
import com.gallelia.site.bean.ResBean;
import com.gallelia.site.fragment.parson.MySendFragment;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;
import app.util.DateFormatUtil;
import java.text.DecimalFormat;
import java.util.List;

public class SendResourceAdapter extends BaseRecyclerAdapter {

    private final MySendFragment fragment;

    public SendResourceAdapter(MySendFragment fragment, Context context, int itemResource, List list) {
        super(context, itemResource, list);
        this.fragment=fragment;
    }


    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ResBean bean= fragment.items.get(position);
        // Tested in order. .docx and .xlsx need their own checks because endsWith on the shorter
        // extension fails. Anything unmatched gets the Word icon, and a.pptx matches only the last
        // test.
        if (bean.getUrl().endsWith(".doc") || bean.getUrl().endsWith(".docx")) {
            holder.setImageResource(R.id.icon, R.mipmap.word);
        } else if (bean.getUrl().endsWith(".xls") || bean.getUrl().endsWith(".xlsx")) {
            holder.setImageResource(R.id.icon, R.mipmap.ecs);
        } else if (bean.getUrl().endsWith(".pdf")) {
            holder.setImageResource(R.id.icon, R.mipmap.pdf);
        } else if (bean.getUrl().endsWith(".ppt") || bean.getUrl().endsWith(".pptx")) {
            holder.setImageResource(R.id.icon,R.mipmap.ppt);
        }else {
            holder.setImageResource(R.id.icon, R.mipmap.word);
        }
        holder.setText(R.id.title,bean.getTitle());
        // Paid items show the price in pink; free ones show the free label in blue.
        holder.setTextWithColor(R.id.price,bean.getPrice()>0?bean.getPrice()+"￥":"免费",bean.getPrice()>0?R.color.pink:R.color.blue);
        holder.setText(R.id.time,DateFormatUtil.format(bean.getTime(),"yyyy年MM月dd日"));
        // size is in KB; above 1024 it is shown in MB
        if (bean.getSize()>1024){
            holder.setText(R.id.size, "" + new DecimalFormat("######0.00").format(bean.getSize()/1024.0) +"MB");
        }else {
            holder.setText(R.id.size, bean.getSize() + "KB");
        }

        TextView status=holder.findView(R.id.status);
        TextView refuse=holder.findView(R.id.refuse);
        TextView edit=holder.findView(R.id.edit_bt);
        ImageView delet=holder.findView(R.id.delete);

        // file status: 0 = under review, 2 = review failed, otherwise approved
        if (bean.getFileStatus()==0){
            status.setText("审核中");
            status.setTextColor(ContextCompat.getColor(context, R.color.green));

            status.setVisibility(View.VISIBLE);
            refuse.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            delet.setVisibility(View.GONE);
        }else if (bean.getFileStatus()==2){
            status.setText("审核失败");
            status.setTextColor(ContextCompat.getColor(context, R.color.pink));

            status.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
            // The review remark is shown, as the reason text, only for rejected items.
            refuse.setText(bean.getRemark());
            refuse.setVisibility(View.VISIBLE);
            delet.setVisibility(View.GONE);
        }else {
            status.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
            delet.setVisibility(View.VISIBLE);
        }
        holder.setItemListener(this);
        // Edit and delete get their own click registration, and onClick tells them apart by view
        // id.
        holder.setItemClick(edit,this);
        holder.setItemClick(delet,this);
    }


    @Override
    public void onClick(int position, View v) {
        ResBean bean= fragment.items.get(position);
        if (v.getId()==R.id.edit_bt){
            Intent intent=new Intent(context, SendResourcesActivity.class);
            // The whole ResBean is passed under the key bean.
            intent.putExtra("bean",bean);
            fragment.startActivity(intent);
        } else if (v.getId()==R.id.delete){
            // Only the position is handed to the fragment's showDeleteDialog; removal itself is
            // left to the fragment.
            fragment.showDeleteDialog(position);
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {

        // Row taps open ResourceDetilsActivity with only the id extra.
        ResBean bean= fragment.items.get(position);
        Intent intent=new Intent(context, ResourceDetilsActivity.class);
        intent.putExtra("id",bean.getId());
        fragment.startActivity(intent);
    }
}
