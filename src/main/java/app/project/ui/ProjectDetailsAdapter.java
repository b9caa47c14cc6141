/*
 * Shows the project detail rows from activity.dataList, with each RecyProjectBean's type choosing
 * layout and binding. Type 4 rows open the navigation screen with the project's latitude and
 * longitude once detailsBean is loaded. Tapping the description row's text (type 3) toggles
 * between one line and full text, using activity.canEdit as the expanded flag. Type 3 binding
 * falls through to type 4, so both share label, value, icon and row click setup.
 */
package app.project.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.ProjectDetailsActivity;
import com.gallelia.site.activity.project.ProjectNaviAcitivity;
import com.gallelia.site.bean.RecyProjectBean;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;

import java.util.List;

/**项目详情*/
public class ProjectDetailsAdapter extends  MultiTypeAdapter{

    public final ProjectDetailsActivity activity;

    public ProjectDetailsAdapter(ProjectDetailsActivity activity, Context context, List beans) {
        super(context, beans);
        this.activity=activity;
    }

    @Override
    public int getItemType(int position) {
        // Reads activity.dataList by position with no header offset.
        return ((RecyProjectBean) activity.dataList.get(position)).getType();
    }

    @Override
    public int getLayoutId(int type) {
        // Types 0 and 4 share the arrow layout, and any other type returns 0 instead of a layout.
        if (type == 0) {
            return R.layout.item_project_details_arrow;
        } else if (type == 1) {
            return R.layout.item_project_details_top;
        } else if (type == 2) {
            return R.layout.item_project_details_text;
        } else if (type == 3) {
            return R.layout.item_project_details_desc;
        }else if (type == 4) {
            return R.layout.item_project_details_arrow;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        RecyProjectBean recyProjectBean = (RecyProjectBean) activity.dataList.get(position);
        int type = recyProjectBean.getType();
        switch (type) {
            case 0://普通消息
                holder.setText(R.id.mItemTv, recyProjectBean.getKey());
                holder.setText(R.id.mItemContentTv, recyProjectBean.getValue());
                break;
            case 3://项目描述
                // The description text gets its own click for expand and collapse, then falls
                // through so it is also bound like type 4.
                holder.setItemClick(R.id.mItemContentTv, this);
                // falls through
            case 4://普通消息
                holder.setText(R.id.mItemTv, recyProjectBean.getKey());
                TextView mItemContentTv = holder.findView(R.id.mItemContentTv);
                mItemContentTv.setText(recyProjectBean.getValue());
                // An end icon is set only for a non-zero drawable resource id.
                if (recyProjectBean.getTextDrawable()!=0) {
                    mItemContentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, recyProjectBean.getTextDrawable(), 0);
                }
                holder.setItemListener(this);
                break;
            case 2://单标题 文本
                holder.setText(R.id.mItemContentTv, recyProjectBean.getValue());
                break;
            case 1://无标题 双文本
                holder.setText(R.id.mProgressCountTv, recyProjectBean.getValue3());
                holder.setText(R.id.mProjectCountTv, recyProjectBean.getValue());
                holder.setText(R.id.mTotalMoneyTv, recyProjectBean.getValue2());
                holder.setText(R.id.mTitleTv, recyProjectBean.getKey());
                break;
        }
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // Only type 4 opens navigation, and only after detailsBean has loaded; type 3 rows are
        // registered too but do nothing here.
        switch (getItemType(position)){
            case 4:
                if (activity.detailsBean != null) {
                    Intent intent = new Intent(context, ProjectNaviAcitivity.class);
                    intent.putExtra("lat", activity.detailsBean.getLat());
                    intent.putExtra("lon", activity.detailsBean.getLon());
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onClick(int position, View view) {
        switch (getItemType(position)) {
            // canEdit on the activity serves as the expanded state: true means multi-line, and
            // each tap flips both the flag and the view. The flag is one value shared by every
            // description row.
            case 3://展开收起
                TextView textView = (TextView) view;
                if (activity.canEdit) {
                    activity.canEdit = false;
                    textView.setSingleLine(true);
                } else {
                    activity.canEdit = true;
                    textView.setSingleLine(false);
                }
                break;
        }
    }
}
