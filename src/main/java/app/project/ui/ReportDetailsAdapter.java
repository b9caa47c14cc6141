/*
 * Multi-type adapter for a report's detail list. Each row's bean comes from
 * ReportDetailsActivity.getDataList by position; its type picks the layout in getLayoutId and the
 * branch in onBindViewHolder. Types 4, 5, 6, 15, 16 and 17 have their views filled; types 1 and 18
 * get a layout but no binding, and unknown types fall back to the loader layout. For type 5 rows,
 * createTagView builds the coloured name tags.
 */
package app.project.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.ReportDetailsActivity;
import com.gallelia.site.bean.RecyProjectBean;
import com.gallelia.site.bean.ReportNewsListBean;
import com.gallelia.site.fragment.ShowPhotoFragment;
import com.gallelia.site.view.NameView;
import com.gallelia.site.view.WarpLinearLayout;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

public class ReportDetailsAdapter extends MultiTypeAdapter {

    public final ReportDetailsActivity activity;
    public ReportDetailsAdapter(ReportDetailsActivity activity, Context context,List datas) {
        super(context,datas);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Every type returned here must be handled in getLayoutId; unmatched types are shown with
        // item_loader.
        return(ReportDetailsActivity.getDataList(activity).get(position).getType());
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        RecyProjectBean bean = ReportDetailsActivity.getDataList(activity).get(position);

        switch (bean.getType()) {
            case 4:
                holder.setText(R.id.textView_Date,bean.getKey());
                holder.setText(R.id.content,bean.getValue());
                break;
            case 5:
                WarpLinearLayout linearLayoutT = holder.findView(R.id.linearLayoutT);
                // Recycled rows still hold tags from their previous binding, so the layout is
                // cleared first or tags would pile up.
                linearLayoutT.removeAllViews();
                // Read names come before unread ones; either list may be null and is then skipped.
                if(bean.getReadList()!=null) {
                    for (String s : bean.getReadList()) {
                        linearLayoutT.addView(createTagView(true, s));
                    }
                }
                if(bean.getNoReadList()!=null) {
                    for (String s : bean.getNoReadList()) {
                        linearLayoutT.addView(createTagView(false, s));
                    }
                }
                break;
            case 16:
            // Types 16 and 17 fill the same fields but use different layouts.
            case 17:
                ReportNewsListBean reportBean = bean.getReportBean();
                NameView nameView = holder.findView(R.id.nameItem);
                nameView.setName(reportBean.getsName());
                holder.setText(R.id.content, reportBean.getContent());
                holder.setText(R.id.time, reportBean.getTime());
                break;
            case 6:
                // The row's layout holds the fragment tagged "showPhotoFragment".
                ShowPhotoFragment showPhotoFragment = (ShowPhotoFragment) activity.getSupportFragmentManager().findFragmentByTag("showPhotoFragment");
                showPhotoFragment.setFiles(bean.getFileList());
                break;
            case 15:
                // Value and number are joined with no separator: value "Total " and number 3 give
                // "Total 3".
                holder.setText(R.id.textView_Date,bean.getValue() + String.valueOf(bean.getNumber()));
                break;
        }
    }
    public TextView createTagView(boolean isRead, String text){
        // Padding is 7dp left and right and 2dp top and bottom, converted to pixels for the screen
        // density.
        int px10 = SizeUtils.dp2px(7);
        int px5 = SizeUtils.dp2px(2);
        TextView tagTv = new TextView(context);
        tagTv.setTextSize(11f);
        tagTv.setPadding(px10,px5,px10,px5);
        // Read names get white text on the green background, unread names red text on the red
        // background.
        if(isRead){
            tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            tagTv.setBackgroundResource(R.drawable.few_review_green_bg);
        }else{
            tagTv.setTextColor(ContextCompat.getColor(context, R.color.red_e3));
            tagTv.setBackgroundResource(R.drawable.few_review_red_bg);
        }
        tagTv.setText(text);
        return tagTv;
    }
    @Override
    public int getLayoutId(int viewType) {
        int layType;
        // Types 1 and 18 have layouts here but no case in onBindViewHolder, so those rows show as
        // inflated.
        switch (viewType){
            case 1:
                layType = R.layout.item_devider_view;
                break;
            case 4:
                layType = R.layout.item_report_devider_view;
                break;
            case 5:
                layType = R.layout.item_report_read_view;
                break;
            case 6:
                layType = R.layout.item_report_showphoto_view;
                break;
            case 15:
                layType = R.layout.item_content;
                break;
            case 16:
                layType = R.layout.item_report_danwei_view;
                break;
            case 17:
                layType = R.layout.item_report_danwei_view_two;
                break;
            case 18:
                layType = R.layout.item_report_bottom_view;
                break;
            default:
                layType = R.layout.item_loader;
                break;
        }
        return layType;
    }
}
