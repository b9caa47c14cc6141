/*
 * Feeds the project's progress screen: an optional header with the overall schedule, then one card
 * per progress node from activity.dataList, plus rows of type 1 that open the add-progress screen.
 * Adapter positions are shifted by one against dataList indexes to leave room for the header. Each
 * node card shows remaining or overdue days in orange or red, its schedule percentage and planned
 * dates. It starts the activity's bar animation, and its add button opens that node's list.
 */
package app.project.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallelia.site.R;
import com.gallelia.site.activity.project.AddProgressActivity;
import com.gallelia.site.activity.project.NodeListActivity;
import com.gallelia.site.activity.project.ProgressManageActivity;
import com.gallelia.site.bean.ProgressDataListBean;
import com.gallelia.site.view.CircleBarView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.util.DateFormatUtil;
import java.util.List;

/**
 * 进度管理
 */
public class ProgressAdapter extends MultiTypeAdapter {

    /**
     * Supplies dataList, progressBean, projectId and animateProgress; progressBean may be null
     * until loaded.
     */
    public final ProgressManageActivity activity;

    public ProgressAdapter(ProgressManageActivity activity, Context context, List beans) {
        super(context, beans);
        this.activity = activity;
    }

    @Override
    public int getItemType(int position) {
        // Position 1 reads dataList index 0, because position 0 is taken by the header.
        return ((ProgressDataListBean) activity.dataList.get(position - 1)).getType();
    }

    @Override
    public View getHeadView() {
        // The header exists only once progressBean is loaded; otherwise null is returned for it.
        if (activity.progressBean == null) {
            return null;
        } else {
            return LayoutInflater.from(context).inflate(R.layout.item_project_progress_head, null);
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        switch (getItemType(position)) {
            case 1:
                // Tapping this row goes to onItemClick, which opens the add-progress screen.
                holder.setItemListener(this);
                break;
            default:

                ProgressDataListBean progressDataListBean = (ProgressDataListBean) activity.dataList.get(position - 1);
                holder.setText(R.id.mAitemTitleTv, progressDataListBean.getTitle());

                TextView mItemtStatusTv = holder.findView(R.id.mItemtStatusTv);
                ProgressBar mPb = holder.findView(R.id.mPb);
                TextView mAitemStatusTv = holder.findView(R.id.mAitemStatusTv);
                // A negative nodeDifferDays means the node is overdue: for example -3 shows 3 days
                // in red, with a red bar and the overdue tag visible. Zero or positive counts as
                // days remaining, in orange, with the tag hidden.
                if (progressDataListBean.getNodeDifferDays() < 0) {//超期
                    mAitemStatusTv.setText(Html.fromHtml(DateFormatUtil.formatColoredText(new String[]{"#333333", "#FD0505"},
                            new String[]{"已超期", String.valueOf(Math.abs(progressDataListBean.getNodeDifferDays())), "天"})));
                    mPb.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_red));
                    mItemtStatusTv.setVisibility(View.VISIBLE);
                } else {
                    mAitemStatusTv.setText(Html.fromHtml(DateFormatUtil.formatColoredText(new String[]{"#333333", "#FD6905"},
                            new String[]{"剩余", String.valueOf(progressDataListBean.getNodeDifferDays()), "天"})));
                    mPb.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_bar_orange));
                    mItemtStatusTv.setVisibility(View.GONE);
                }

                // Progress fill is not set here; the activity animates the bar from this bean's
                // data.
                activity.animateProgress(mPb, progressDataListBean);

                holder.setText(R.id.mJdTv, progressDataListBean.getSchedule() + "%");
                holder.setText(R.id.mTime1Tv, DateFormatUtil.formatDate(progressDataListBean.getPlanStartTime()) + "\n计划开工时间");
                holder.setText(R.id.mTime2Tv, progressDataListBean.getNodeTotalDays() + "\n总工期");
                holder.setText(R.id.mTime3Tv, DateFormatUtil.formatDate(progressDataListBean.getPlanEndTime()) + "\n计划竣工时间");

                // The add button on each node card is routed to onClick, which opens that node's
                // list.
                holder.setItemClick(R.id.mAddTv, this);

                break;
        }
    }

    @Override
    public void onHeadViewHolder(AdapterViewHolder holder, int position) {
        // Without progressBean the header is left as inflated.
        if (activity.progressBean == null) {
            return;
        }
        TextView mJdTv = holder.findView(R.id.mJdTv);
        CircleBarView mCircleBar = holder.findView(R.id.mCircleBar);
        // The total schedule drives both the circular bar and the number shown inside it.
        mCircleBar.setProgressNum(activity.progressBean.getTotalSchedule(), 1000);
        mJdTv.setText(String.valueOf(activity.progressBean.getTotalSchedule()));

        TextView mHeadTimeTv = holder.findView(R.id.mHeadTimeTv);
        // Same sign rule as the node cards: negative differDays is overdue in red, and zero or
        // more is remaining in orange.
        if (activity.progressBean.getDifferDays() < 0) {
            mHeadTimeTv.setText(Html.fromHtml(DateFormatUtil.formatColoredText(new String[]{"#333333", "#FD0505"},
                    new String[]{"超期", String.valueOf(Math.abs(activity.progressBean.getDifferDays())), "天"})));
        } else {
            mHeadTimeTv.setText(Html.fromHtml(DateFormatUtil.formatColoredText(new String[]{"#333333", "#FD6905"},
                    new String[]{"剩余", String.valueOf(activity.progressBean.getDifferDays()), "天"})));
        }
        holder.setText(R.id.mTime1Tv, DateFormatUtil.formatDate(activity.progressBean.getProStartTime()) + "\n计划开工时间");
        holder.setText(R.id.mTime2Tv, activity.progressBean.getTotalDays() + "\n总工期");
        holder.setText(R.id.mTime3Tv, DateFormatUtil.formatDate(activity.progressBean.getProEndTime()) + "\n计划竣工时间");
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // This reads progressBean, so it relies on the project progress having been loaded; it
        // passes the project id, the fixed value 1 and the current total schedule.
        activity.startActivity(AddProgressActivity.createIntent(context, activity.projectId,
                1, activity.progressBean.getTotalSchedule()));
    }

    @Override
    public void onClick(int position, View view) {
        switch (view.getId()) {
            case R.id.mAddTv:
                // The same one-place header offset as getItemType.
                ProgressDataListBean progressDataListBean = (ProgressDataListBean) activity.dataList.get(position - 1);
                activity.startActivity(NodeListActivity.createIntent(context, activity.projectId,
                        progressDataListBean.getId(), progressDataListBean.getTitle()));
                break;
        }
    }

    @Override
    public int getLayoutId(int type) {
        // Type 1 gets the add layout and every other type gets the node card layout.
        switch (type) {
            case 1:
                return R.layout.item_project_add;
            default:
                return R.layout.item_project_progress;
        }
    }
}
