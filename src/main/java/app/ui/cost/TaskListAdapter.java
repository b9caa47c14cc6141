/*
 * Fills each task row from the task list fragment's list and opens that task's detail screen on
 * tap. Rows are read through TaskListFragment.getTaskList rather than from the list passed to the
 * constructor, so the two must stay in step. A row shows the title, an auto flag, the content, a
 * circular progress bar with a percentage, an optional project name and workload, the start and
 * end times, the creator and a state badge.
 */
package app.ui.cost;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.AdapterViewHolder;
import app.adapter.BaseRecyclerAdapter;

import com.gallelia.site.R;
import com.gallelia.site.activity.task.TaskDetailsActivity;
import com.gallelia.site.bean.TaskListBean;
import com.gallelia.site.fragment.cost.TaskListFragment;
import com.gallelia.site.view.CircleBarView;

import java.util.List;

public class TaskListAdapter extends BaseRecyclerAdapter {
    public final TaskListFragment fragment;

    public TaskListAdapter(TaskListFragment fragment, Context context, int modelId, List list) {
        super(context, modelId, list);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(AdapterViewHolder holder, int position) {
        TaskListBean taskListBean = TaskListFragment.getTaskList(fragment).get(position);
        holder.setText(R.id.task_title, taskListBean.getTitle());
        // The auto check is on only when the task type is 1.
        holder.setChecked(R.id.task_auto_iv, taskListBean.getType() == 1);
        holder.setText(R.id.task_content_tv, taskListBean.getContent());

        CircleBarView circleBarView = holder.findView(R.id.cbvProgress);
        circleBarView.setMaxNum(100);
        // The bar is capped at 100 while the text keeps the raw value: schedule 130 draws a full
        // bar but shows "130%".
        float progressNum = (taskListBean.getSchedule() < 100 ?
                taskListBean.getSchedule() : 100);
        circleBarView.setProgressNum(progressNum, 500);

        // The colour turns red only above 100; exactly 100 stays green, as does any lower value.
        int colorId = (taskListBean.getSchedule() > 100 ?
                R.color.bar_red :
                R.color.bar_green);
        circleBarView.setProgressColor(colorId);

        // The percentage text uses the same colour as the bar so that the two match.
        holder.setTextWithColor(R.id.task_progress_tv, taskListBean.getSchedule() + "%", colorId);

        TextView proNameTv = holder.findView(R.id.task_proname_tv);
        // The project name line is hidden when the name is null or empty.
        if (TextUtils.isEmpty(taskListBean.getProName())) {
            proNameTv.setVisibility(View.GONE);
        } else {
            proNameTv.setVisibility(View.VISIBLE);
            proNameTv.setText("项目名称：" + taskListBean.getProName());
        }

        TextView workloadTitle = holder.findView(R.id.task_workload_title);
        // Workload appears only when it is positive, with the unit appended if one is present. For
        // example, workload 5 with unit "m" shows the prefix plus "5m".
        if (taskListBean.getWorkload() <= 0) {
            workloadTitle.setVisibility(View.GONE);
        } else {
            workloadTitle.setVisibility(View.VISIBLE);
            workloadTitle.setText("工作量：" + taskListBean.getWorkload() + (TextUtils.isEmpty(taskListBean.getWorkloadUnit()) ? "" : taskListBean.getWorkloadUnit()));
        }

        holder.setText(R.id.task_startday_tv, "创建时间：" + taskListBean.getStartTime());
        holder.setText(R.id.task_endday_tv, "结束时间：" + taskListBean.getEndTime());
        holder.setText(R.id.task_publisher_tv, "创建人：" + taskListBean.getFullName());

        TextView stateTv = holder.findView(R.id.task_state_tv);
        // A state outside 1 to 6 matches no case, so the badge keeps whatever text and background
        // the reused row already had.
        switch (taskListBean.getState()) {
            case 1://待接受
                stateTv.setText("待接受");
                stateTv.setBackgroundResource(R.drawable.bg_corners_state_daijiashou);
                break;
            case 2://进行中
                stateTv.setText("进行中");
                stateTv.setBackgroundResource(R.drawable.bg_corners_state_jinxingzhong);
                break;
            case 3://待审核
                stateTv.setText("待审核");
                stateTv.setBackgroundResource(R.drawable.bg_corners_state_daishenhe);
                break;
            case 4://已完成
                stateTv.setText("已完成");
                stateTv.setBackgroundResource(R.drawable.bg_corners_state_yiwancheng);
                break;
            case 5://已拒绝
                stateTv.setText("已拒绝");
                stateTv.setBackgroundResource(R.drawable.bg_corners_state_yijujue);
                break;
            case 6://已撤销
                stateTv.setText("已撤销");
                stateTv.setBackgroundResource(R.drawable.bg_corners_state_yichexiao);
                break;
        }

        // Registers this adapter for whole-row taps, which are handled in onItemClick.
        holder.setItemListener(this);
    }

    @Override
    public void onItemClick(AdapterViewHolder holder, int position) {
        // The position indexes the fragment's task list again, so it must still match the row that
        // was bound.
        TaskListBean taskListBean = TaskListFragment.getTaskList(fragment).get(position);

        Intent intent = new Intent(context, TaskDetailsActivity.class);
        // The task id is sent under the "id" extra key.
        intent.putExtra("id", taskListBean.getId());
        fragment.startActivity(intent);
    }
}
