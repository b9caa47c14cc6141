/*
 * Shows a titled list of people in a grid. setPeople replaces peopleList, which is shared with the
 * adapter, sets the title from the approver type and refreshes the grid. The message line is
 * always hidden.
 */
package com.gallelia.site.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gallelia.site.R;
import com.gallelia.site.bean.ApplePeopleBean;
import com.gallelia.site.bean.BaseBean;

import app.adapter.BaseRecyclerAdapter;
import app.list.adapter.ShowPeopleAdapter;
import app.list.adapter.ShowPeopleLayoutManager;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShowPeopleFragment extends BaseFragment {

    @BindView(R.id.ll_show_photo_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_select_photo_title)
    public TextView titleTv;

    @BindView(R.id.tv_select_photo_msg)
    public TextView msgTv;

    public BaseRecyclerAdapter adapter;
    public List<ApplePeopleBean> peopleList = new ArrayList<>();
    /**
     * Also decides the title text shown in setPeople.
     */
    public int approverType; //抄送人是24 其他都是审批人
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_people;
    }

    @Override
    public void initViews(View view) {
        // The message line is not used by this fragment.
        msgTv.setVisibility(View.GONE);
        adapter = new ShowPeopleAdapter(this, getContext(), R.layout.item_people, peopleList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new ShowPeopleLayoutManager(this, getContext()));
    }

    @Override
    public void handleData(BaseBean data, int requestCode, Object call) {
    }

    /**
     * 设置显示的人员和标题
     */
    public void setPeople(int approverType, List<ApplePeopleBean> list) {

        // Cleared in place rather than replaced, because the adapter holds this same list; a null
        // list leaves it empty.
        this.peopleList.clear();
        this.approverType = approverType;
        // Exactly 24 gives the copied-people title; any other value gives the approver title.
        title = approverType == 24 ? "抄送人" : "审批人";
        titleTv.setText(title);
        if (list != null) {
            peopleList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
