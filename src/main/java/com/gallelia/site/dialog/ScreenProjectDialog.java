/*
 * Shows a list of projects in a dialog five sixths of the app screen wide and reports the pick
 * through a ProjectSelectListener. showWithSelection shows the dialog, stores the list and the
 * previous selection, and starts a refresh. onRefresh shows a non-empty stored list directly;
 * otherwise it requests page 1 of selectProjectList, and onSuccess caches the result. updateList
 * rebuilds projectItems. The static getters expose projectItems and the listener to holders of the
 * dialog, such as the ProjectListAdapter built in initViews.
 */
package com.gallelia.site.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallelia.site.R;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.view.MyRecyclerView;
import com.gallelia.site.view.MyRefshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.adapter.BaseRecyclerAdapter;
import app.callback.RequestCallback;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ProjectListAdapter;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.session.UserSession;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 切换项目的dialog
 */
public class ScreenProjectDialog extends BaseDialog implements OnRefreshListener,RequestCallback {

    /**
     * Created in initViews and null until then, which is why updateList checks it before
     * notifying.
     */
    public BaseRecyclerAdapter adapter;

    @BindView(R.id.recyclerView)
    public MyRecyclerView recyclerView;
    @BindView(R.id.refshview)
    public MyRefshView refshview;

    public LifecycleTransformer lifecycleTransformer;
    /**
     * Last project list received, from showWithSelection or onSuccess; a non-empty value lets
     * onRefresh skip the network request.
     */
    public List<ProjectListBean> cachedProjects;
    public UserBean currentUser;
    /**
     * Rows shown by the list: a header entry at index 0 followed by the projects. It is refilled
     * in place by updateList and never reassigned.
     */
    public List<ProjectListBean> projectItems=new ArrayList();
    /**
     * Project to mark as selected, matched by id in updateList; null means the first project is
     * marked instead.
     */
    public ProjectListBean selectedProject;

    public final int defaultMode = 0;
    public final int altMode = 1;

    public ProjectSelectListener selectListener = null;

    public ScreenProjectDialog(@NonNull Context context, LifecycleTransformer lifecycleTransformer, ProjectSelectListener selectListener) {
        super(context, 0, 0, 3, R.style.ScreenDialogStyleAnim);
        // For example, an app width of 1080 px gives 1080*5/6 = 900.
        this.width=ScreenUtils.getAppScreenWidth()*5/6;
        this.height=-1;
        this.lifecycleTransformer = lifecycleTransformer;
        this.selectListener = selectListener;
        currentUser = UserSession.getInstance().getUser();
    }

    //供列表适配器访问数据
    public static List<ProjectListBean> getProjectItems(ScreenProjectDialog dialog) {
        return dialog.projectItems;
    }

    //供列表适配器回调选中事件
    public static ProjectSelectListener getSelectListener(ScreenProjectDialog dialog) {
        return dialog.selectListener;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.dialog_screen_project, null);
    }

    @Override
    public void initViews(View rootView) {
        adapter = new ProjectListAdapter(this,context, projectItems);
        recyclerView.setAdapter(adapter);//绑定adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refshview.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A null or empty cache falls through to the request, so passing an empty list to
        // showWithSelection always triggers loading.
        if(cachedProjects!=null&&cachedProjects.size()>0){
            //刷新完成
            refshview.closeHeaderOrFooter();
            updateList(cachedProjects);
        }else {
            HashMap<String, Object> requestParams = new HashMap<>();
          //请求参数
            requestParams.put("companyId", UserSession.getInstance().getCompanyId());
            // Only the first page, with at most 100 projects, is requested; projects past the
            // hundredth are not loaded.
            requestParams.put("currentPage",1);
            requestParams.put("pageSize",100);
            ApiClient apiClient = ApiClient.getInstance();
            // The BaseObserver reports back to this dialog through onSuccess or
            // onError. The lifecycle transformer ties the request to its owner's lifecycle.
            apiClient.subscribe2(apiClient.getApiService().selectProjectList(requestParams),new BaseObserver(getContext(), this), lifecycleTransformer);
        }
    }

    @Override
    public void onSuccess(BaseBean dataBean, int resultCount, Object tag) {
        //刷新完成
        refshview.closeHeaderOrFooter();

        //1.从远程返回的数据
        cachedProjects=((PageBean)dataBean.getData()).getResult();
        //2.更新adapter
        updateList(cachedProjects);
    }

    /**
     * Puts a header entry built from 1 and 切换项目 first, then every project. projects must not be
     * null, since both branches iterate or add it. Without a selection only index 0 of projects is
     * set as selected, and select flags already on the other beans are left as they were.
     */
    public final void updateList(List<ProjectListBean> projects) {
        projectItems.clear(); //清除老数据
        //2.数据添加
        projectItems.add(new ProjectListBean(1,"切换项目"));
        if(selectedProject!=null){
            // 选择过，标记已选中的项目
            for (ProjectListBean bean:projects) {
                // getId is compared with equals, so the flag is true only for projects whose id
                // equals the selected one; a project with a null id throws here.
                bean.setSelect(bean.getId().equals(selectedProject.getId()));
                projectItems.add(bean);
            }
        }else{
            //没有选择过，默认将数组首个选中
            if(projects!=null&&projects.size()>0){
                ((ProjectListBean)projects.get(0)).setSelect(true);
            }
            projectItems.addAll(projects);
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog is shown before the list and selection are stored, and the refresh runs after
     * both are set.
     */
    public void showWithSelection(List<ProjectListBean> projects,ProjectListBean selectedProject) {
        super.show();
        cachedProjects=projects;
        this.selectedProject=selectedProject;
        // If refshview is not bound yet, nothing loads. If autoRefresh returns false, onRefresh is
        // called directly so the list is still filled.
        if(refshview!=null&&!refshview.autoRefresh()){
            onRefresh(refshview);
        }
    }

    @Override
    public void onError(int code, String errorMessage, int resultCount, Object tag) {
        //显示错误的详细信息
        ToastUtils.showShort(errorMessage);
        refshview.closeHeaderOrFooter();
    }

    @Override
    public void onProgress(int tag1, int tag2, Object tag) {
    }

    /**
     * Receives the position of the chosen row together with its project bean.
     */
    public interface ProjectSelectListener {
        void onProjectSelected(int position,  ProjectListBean projectBean);
    }
}
