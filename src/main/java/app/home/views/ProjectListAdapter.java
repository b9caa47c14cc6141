/*
 * Shows ProjectFragment's project list as a multi-type list. Each row's type comes from its bean,
 * and types 0 and 1 share one layout that is filled with progress, title, address, start time and
 * status tags. A tap opens either a details screen or a video screen, depending on the fragment's
 * type. The list, the search text, the margins and the layout params are all read straight from
 * the fragment when a row is bound, not copied into the adapter.
 */
package app.home.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.MultiTypeAdapter;
import app.util.DateFormatUtil;
import com.gallelia.site.R;
import com.gallelia.site.activity.project.ProjectDetailsActivity;
import com.gallelia.site.activity.project.ProjectVideoActivity;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.fragment.home.ProjectFragment;
import com.gallelia.site.view.CircleBarView;

import java.util.List;

public class ProjectListAdapter extends MultiTypeAdapter {
    public  final ProjectFragment projectFragment;
    public ProjectListAdapter(ProjectFragment projectFragment,Context context, List dataList) {
        super(context, dataList);
        this.projectFragment=projectFragment;
    }

    @Override
    public int getItemType(int position) {
        // Positions index projectFragment.projectList, not the dataList handed to the superclass,
        // so both lists must hold the same items in the same order.
        return projectFragment.projectList.get(position).getType();
    }

    @Override
    public int getEmptyLayout() {
        // With no submitted search text the base empty layout is used; after a search is
        // submitted, an empty result shows the search-specific empty layout instead.
        if (TextUtils.isEmpty(projectFragment.searchEdit.getSubmintText())){
            return super.getEmptyLayout();
        }else {
            return R.layout.layout_top_search_empty;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Types 0 and 1 share item_project_list; any other type, for example 2, gets
        // item_project_list2, which onBindViewHolder returns from without filling.
        if (viewType == 0 || viewType == 1) {
            return R.layout.item_project_list;
        } else {
            return R.layout.item_project_list2;
        }
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        ProjectListBean bean = projectFragment.projectList.get(position);
        // Type 0 hides ll_login and type 1 leaves it as laid out; both then continue to the shared
        // binding after the switch.
        switch (getItemType(position)) {
            case 0:
                holder.findView(R.id.ll_login).setVisibility(View.GONE);
                break;
            case 1:

                break;
            default:
                // only types 0 and 1 are bound
                return;
        }

        TextView tvNum = holder.findView(R.id.tv_num);
        ((CircleBarView) holder.findView(R.id.progress_bar)).setProgressNum(bean.getSchedule(), 1000);
        tvNum.setText(bean.getSchedule() + "%");

        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_place, "项目地址：" + bean.getAddress());
        holder.setText(R.id.tv_time, "开始时间：" + DateFormatUtil.format(bean.getBeginTime()));


        LinearLayout linearLayoutStatus = holder.findView(R.id.ll_status);
        // Rows are recycled, so old status tags are cleared first; otherwise each rebind would
        // append more tags to the same row.
        linearLayoutStatus.removeAllViews();
        // A non-empty name adds a red tag first; the blue state tag then reads 在建 when getState()
        // is 1 and 完成 for any other value, such as 0 or 2.
        if (!TextUtils.isEmpty(bean.getName())) {
            linearLayoutStatus.addView(createTextView(R.color.theme_red, bean.getName()), projectFragment.layoutParams);
        }
        linearLayoutStatus.addView(createTextView(R.color.theme_blue, bean.getState() == 1 ? "在建" : "完成"), projectFragment.layoutParams);
        holder.setItemListener(this);
    }

    /**
     * Builds one status tag: the given color resource and text at 13sp on shape_bg_table2, padded
     * by the fragment's leftMargin horizontally and smallMargin vertically.
     */
    public final TextView createTextView(int color, String content) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, color));
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.shape_bg_table2);
        textView.setPadding(projectFragment.leftMargin, projectFragment.smallMargin, projectFragment.leftMargin, projectFragment.smallMargin);
        return textView;
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        ProjectListBean bean = projectFragment.projectList.get(position);
        // A fragmentType of 1 opens project details by id; any other value opens the video screen
        // with the project's id and title.
        if (projectFragment.fragmentType == 1) {
            projectFragment.startActivity(ProjectDetailsActivity.newIntent(context, bean.getId()));
        } else {
            projectFragment.startActivity(ProjectVideoActivity.createIntent(context,bean.getId(),bean.getTitle()));
        }

    }
}
