/*
 * Shows a grid of chosen people for one role, with an add placeholder at the end, and returns
 * their ids as a comma-separated string. The list selectedPeople is shared with the adapter.
 * initViews creates it holding only the placeholder. onSelectPeople (delivered through EventBus),
 * setTaskUsers and setApplePeople rebuild it and notify the adapter. setMode sets maxCount, which
 * each later rebuild uses to decide whether the placeholder comes back.
 */
package com.gallelia.site.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.ApplePeopleBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.bean.TaskUsersBean;

import app.adapter.BaseRecyclerAdapter;
import app.bus.CompanyUserGroup;
import app.list.adapter.SelectPeopleAdapter;
import app.list.adapter.SelectPeopleLayoutManager;
import app.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择审批人、抄送人、负责人或参与人
 */
public class SelectPeopleFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;

    @BindView(R.id.tv_activity_title)
    public TextView titleTv;

    @BindView(R.id.tv_select_people_msg)
    public TextView msgTv;

    public BaseRecyclerAdapter adapter;

    public List<CompanyUserBean> selectedPeople;

    /**
     * A single instance that stands for the add slot. Each rebuild removes it and appends it again
     * last when there is room, and getSelectedIds skips it by identity.
     */
    public CompanyUserBean addPlaceholder;

    public String tag2;

    /**
     * Upper bound on list size, counting chosen people; -1 means no limit. The default of 5
     * applies until setMode changes it.
     */
    public int maxCount = 5;
    public int mode;

    @Override
    public int getLayoutId() {
        return R.layout.select_people_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPeople(CompanyUserGroup event) {
        // Events whose title differs from this fragment's tag are ignored and leave the list
        // untouched.
        if (!tag.equals(event.getTitle())) {
            return;
        }

        selectedPeople.remove(addPlaceholder);

        // Modes 24, 36 and 37 replace the list. Mode 23, and any other mode, appends to it without
        // checking whether a person is already present, so the same user can appear twice.
        if (mode == 24 || mode == 36 || mode==37) { // 抄送人、负责人、参与人: 先清空已选列表
            selectedPeople.clear();
        }
        int count = event.getUsers() == null ? 0 : event.getUsers().size();
        if (count > 0) {
            for (CompanyUserBean data : event.getUsers()) {
                data.setType(4);
                selectedPeople.add(data);
            }
        }
        // Example: mode 36 sets maxCount to 1, so after one person the size is 1, which is not
        // below 1, and no placeholder is added. With maxCount 5, four people still leave room for
        // it.
        if (maxCount < 0 || selectedPeople.size() < maxCount) {
            selectedPeople.add(addPlaceholder);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews(View contentView) {
        tag2 = this.toString();
        EventBus.getDefault().register(this);

        selectedPeople = new ArrayList<>();

        addPlaceholder = new CompanyUserBean(0);
        selectedPeople.add(addPlaceholder);

        adapter = new SelectPeopleAdapter(this, getContext(), selectedPeople);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new SelectPeopleLayoutManager(this, getContext(), 4));
    }

    @Override
    public void handleData(BaseBean entity, int what, Object msg) {

    }

    public void setTaskUsers(List<TaskUsersBean> users) {
        selectedPeople.clear();

        if (users != null && users.size() > 0) {
            for (TaskUsersBean item : users) {
                CompanyUserBean data = new CompanyUserBean(item.getFullName(), item.getUserId(), item.getUrl(), 4);
                selectedPeople.add(data);
            }
        }
        // Users are not trimmed to maxCount. If more arrive than the limit allows, all of them are
        // kept and only the placeholder is left out.
        if (maxCount < 0 || selectedPeople.size() < maxCount) {
            selectedPeople.add(addPlaceholder);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setApplePeople(List<ApplePeopleBean> users) {
        selectedPeople.clear();

        if (users != null && users.size() > 0) {
            for (ApplePeopleBean item : users) {
                CompanyUserBean data = new CompanyUserBean(item.getFullName(), item.getUserId(), item.getImg(), 4);
                selectedPeople.add(data);
            }
        }
        if (maxCount < 0 || selectedPeople.size() < maxCount) {
            selectedPeople.add(addPlaceholder);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取所有选中联系人的 id, 之间以','分隔
     */
    public String getSelectedIds() {
        // Example: people with ids 7 and 9 give "7,9". With only the placeholder in the list, the
        // buffer stays empty and the result is an empty string.
        StringBuffer sb = new StringBuffer();
        for (CompanyUserBean user : selectedPeople) {
            if (user == addPlaceholder) {
                continue;
            }
            sb.append(user.getId()+",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length()-1);
        }

        return sb.toString();
    }


    /**
     * Needs the title and message views to be bound already. Any mode other than 23, 24, 36 and 37
     * keeps the previous maxCount and shows an empty title. The new limit does not touch the
     * current list until the next rebuild.
     */
    public void setMode(int mode, boolean mandatory) {
        this.mode = mode;

        String title = "";
        switch (mode) {
            case 36:    // 负责人
                maxCount = 1;
                title = "负责人";
                break;
            case 23: // 审批人
                maxCount = 5;
                title = "审批人";
                break;
            case 24: // 抄送人
                maxCount = 5;
                title = "抄送人";
                break;
            case 37: // 参与人
                maxCount = -1;
                title = "参与人";
                break;
        }

        titleTv.setText(title);
        msgTv.setText("(点击头像删除," + (mandatory?"必选)" : "非必选)"));
    }
}
