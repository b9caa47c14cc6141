/*
 * Drives a home screen that loads the user's company list, role menus, project list, notices,
 * message counts and weather over the network, and turns each reply into views. A pull-to-refresh
 * or certain EventBus events start with loadCompanyList. Its reply is routed through handleData by
 * the integer code given to each BaseObserver, confirms or replaces the selected company, and then
 * refreshData fires the other four requests. The project reply sets currentProject to the first
 * project and asks for its weather; that shared currentProject gates most menu items, the weather
 * click and the project dialog. Role menus are split into two pagers of eight tiles per page.
 */
package com.gallelia.site.fragment.home;

import app.home.views.HomeRationaleListener;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.gallelia.site.R;
import com.gallelia.site.activity.PestilenceActivity;
import com.gallelia.site.activity.company.InviteActivity;
import com.gallelia.site.activity.cost.ApplyListActivity;
import com.gallelia.site.activity.cost.LeaveListActivity;
import com.gallelia.site.activity.disk.CloudDiskActivity;
import com.gallelia.site.activity.mail.MailListActivity;
import com.gallelia.site.activity.message.AgencyListActivity;
import com.gallelia.site.activity.message.MessageListActivity;
import com.gallelia.site.activity.office.CompanyDayReportActivity;
import com.gallelia.site.activity.office.PunchClockActivity;
import com.gallelia.site.activity.project.AddProjectActivity;
import com.gallelia.site.activity.project.BuildVideoActivity;
import com.gallelia.site.activity.project.CapitalActivity;
import com.gallelia.site.activity.project.ContractListActivity;
import com.gallelia.site.activity.project.JournalListActivity;
import com.gallelia.site.activity.project.MaterialListActivity;
import com.gallelia.site.activity.project.NoticeListActivity;
import com.gallelia.site.activity.project.ProWeatherActivity;
import com.gallelia.site.activity.project.ProgressManageActivity;
import com.gallelia.site.activity.project.ProjectDetailsActivity;
import com.gallelia.site.activity.project.ReportListActivity;
import com.gallelia.site.activity.project.SafeSupervisionActivity;
import com.gallelia.site.activity.task.TaskListActivity;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.HomeMsgCountBean;
import com.gallelia.site.bean.HomeScreenBean;
import com.gallelia.site.bean.NoticeListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.bean.WeatherBean;
import com.gallelia.site.dialog.AlertDialog;
import com.gallelia.site.dialog.ScreenDialog;
import com.gallelia.site.dialog.ScreenProjectDialog;
import com.gallelia.site.view.HomeLicationView;
import com.gallelia.site.view.MyRefshView;
import com.gallelia.site.view.MyViewPager;
import com.gallelia.site.zxing.android.CaptureActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.shared.core.adapter.ViewPagerAdapter;
import app.bus.AddUpdateType;
import app.bus.CreateType;
import app.bus.MemberAction;
import app.bus.RefreshType2;
import app.session.UserSession;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.ui.base.BaseFragment;
import app.home.views.HomeCameraPermissionCallback;
import app.home.views.HomeNoticeClickListener;
import app.home.views.HomeNoticeListener;
import app.home.views.HomeProjectSelectListener;
import app.home.views.HomeScreenSelectListener;
import app.util.ImageLoader;
import app.shared.core.util.PageIndicator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeLicationView.OnLicationListener, OnRefreshListener {
    @BindView(R.id.approval_tv)
    public TextView approvalTv;
    @BindView(R.id.need_tv)
    public TextView needTv;
    @BindView(R.id.copy_tv)
    public TextView copyTv;
    @BindView(R.id.company_name_tv)
    public TextView companyNameTv;
    @BindView(R.id.project_tv)
    public TextView projectTv;
    @BindView(R.id.address_tv)
    public TextView addressTv;
    @BindView(R.id.weather_iv)
    public ImageView weatherIv;
    @BindView(R.id.layout_point)
    public LinearLayout layoutPoint;
    @BindView(R.id.banner_pager)
    public MyViewPager bannerPager;
    @BindView(R.id.banner_point)
    public LinearLayout bannerPoint;
    @BindView(R.id.view_pager)
    public MyViewPager viewPager;
    @BindView(R.id.view_pager2)
    public MyViewPager viewPager2;
    @BindView(R.id.msg_iv)
    public ImageView msgIv;
    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.refsh_view)
    public MyRefshView refshView;
    @BindView(R.id.layout_point2)
    public LinearLayout layoutPoint2;
    /**
     * Tiles per pager page; used both for the page count in showRoleMenus and for the slice bounds
     * in pageOf.
     */
    public final int pageSize = 8;
    public ScreenDialog screenDialog = null;
    public ScreenProjectDialog screenProjectDialog = null;
    /**
     * Result of the latest project load; null until showProjectList first runs, and handed to the
     * project dialog as the list to choose from.
     */
    public List<ProjectListBean> projectList = null;
    /**
     * Project that the menu, weather and dialog act on; set to the first project after each load,
     * replaced through setCurrentProject, and null when there are no projects or after finish
     * clears it.
     */
    public ProjectListBean currentProject = null;
    /**
     * Becomes true when the role list contains HGHJ_CJXM; that model is kept out of the menu pages
     * and is read through isAddProjectAllowed.
     */
    public boolean addProjectAllowed = false;
    /**
     * Lets the new-notice dialog appear once: set true in initViews and cleared the first time
     * showNotices shows the dialog, so later notice reloads stay quiet until the view is created
     * again.
     */
    public boolean needShowNotice;//显示公告

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View view) {
        // Registering here is what lets the handlers below receive CreateType, AddUpdateType,
        // RefreshType2 and MemberAction posts.
        EventBus.getDefault().register(this);

        // The banner holds one fixed image page, so its adapter has a single view.
        List<View> views = new ArrayList<>();
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.back_homebana);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        views.add(imageView);
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        bannerPager.setAdapter(adapter);

        // Pull-to-refresh calls onRefresh, which starts the whole load chain at loadCompanyList.
        refshView.setOnRefreshListener(this);
        // Falls back to a fixed title when the stored company name is empty; refreshData later
        // writes the name without this fallback.
        companyNameTv.setText(TextUtils.isEmpty(user.getCompanyName()) ? "慧建设" : user.getCompanyName());
        needShowNotice = true;
    }

    /**
     * Called once the company list has confirmed a company; the four requests are sent without
     * waiting on each other, and each reply reaches handleData under its own code.
     */
    public final void refreshData() {
        companyNameTv.setText(user.getCompanyName());
        loadRoleAuthors();
        loadProjectList();
        loadNoticeList();
        loadMessageCount();
    }

    /**
     * 加载公司列表
     */
    public final void loadCompanyList() {
        // bindUntilEvent(DESTROY_VIEW) ends the subscription when the view is destroyed, so a
        // reply arriving later does not reach handleData.
        ApiClient client = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        // The reply is routed by API_COMPANY_LIST to handleCompanyList.
        client.subscribe2(client.getApiService().selectCompanyListByUser(params),
                new BaseObserver(getContext(), this, API_COMPANY_LIST),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    /**
     * 加载角色菜单
     */
    public final void loadRoleAuthors() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyId", user.getCompanyId());
        params.put("userId", user.getId());
        // Menu rights depend on both company and user, so they are reloaded through refreshData
        // whenever the company is confirmed.
        appManager.subscribe2(appManager.getApiService().selectUserRoleAuthors(params),
                new BaseObserver(context, this, API_ROLE_AUTHOR),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    /**
     * 加载项目列表
     */
    public final void loadProjectList() {
        HashMap<String, Object> params = new HashMap<>();
        // Only the first page of up to 100 projects is requested; projects beyond that are not
        // listed.
        params.put("companyId", UserSession.getInstance().getCompanyId());
        params.put("currentPage", 1);
        params.put("pageSize", 100);
        appManager.subscribe2(appManager.getApiService().selectProjectList(params),
                new BaseObserver(getContext(), this, API_PROJECT_LIST),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    /**
     * 加载最新公告列表
     */
    public final void loadNoticeList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("companyId", UserSession.getInstance().getCompanyId());
        // Only the first page is requested; its results replace the flipper contents in
        // showNotices.
        params.put("currentPage", 1);
        appManager.subscribe2(appManager.getApiService().selectNoticeList(params),
                new BaseObserver(getContext(), this, API_NOTICE_LIST),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    /**
     * 获取消息总数
     */
    public final void loadMessageCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        params.put("companyId", UserSession.getInstance().getCompanyId());
        // Feeds the three counters and the message icon in showMessageCount.
        appManager.subscribe2(appManager.getApiService().selectNewsIndexCount(params),
                new BaseObserver(getContext(), this, API_MESSAGE_COUNT),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));

    }

    /**
     * 加载天气
     *
     * @param adcode 区域编码
     */
    public final void loadWeather(int adcode) {
        HashMap<String, Object> params = new HashMap<>();
        // The request key is adCode, while callers pass a project's aId.
        params.put("adCode", adcode);
        appManager.subscribe2(appManager.getApiService().getRealWeather(params),
                new BaseObserver(getContext(), this, API_WEATHER,adcode),
                bindUntilEvent(FragmentEvent.DESTROY_VIEW));

    }

    /**
     * 各模块权限
     */
    public final void showRoleMenus(BaseBean baseBean) {
        // A null payload leaves the current menu pagers as they were.
        if (baseBean.getData() == null) return;
        List<RoleAuthor> authors = (List<RoleAuthor>) baseBean.getData();
        List<RoleAuthor> list1 = new ArrayList<>();
        List<RoleAuthor> list2 = new ArrayList<>();
        for (RoleAuthor a : authors) {
            // The create-project right only switches on addProjectAllowed and is not shown as a
            // tile.
            if ("HGHJ_CJXM".equals(a.getModel())) {
                addProjectAllowed = true;
                continue;
            }

            //分两组显示
            if (a.getType() == 1) {
                list1.add(a);
            } else {
                list2.add(a);
            }
        }

        List<View> views = new ArrayList<>();
        // Page count rounds up: 19 items with pageSize 8 give ceil(2.375) = 3 pages; an empty
        // group gives 0 pages and an empty adapter.
        int count1 = (int) Math.ceil(Double.valueOf(list1.size()) / Double.valueOf(pageSize));
        for (int index = 1; index <= count1; index++) {
            HomeLicationView licationView = new HomeLicationView(getContext());
            licationView.setListData(pageOf(list1, index));
            views.add(licationView);
            licationView.setLicationListener(this);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);

        if (views.size() > 1) {//多余一页的时候显示页标
            PageIndicator indicator = new PageIndicator(context, layoutPoint, views.size(), viewPager);
            indicator.init();
            indicator.refresh();
        }

        // The second group is paged the same way into viewPager2, with its dots in layoutPoint2.
        List<View> views2 = new ArrayList<>();
        int count2 = (int) Math.ceil(Double.valueOf(list2.size()) / Double.valueOf(pageSize));
        for (int index = 1; index <= count2; index++) {
            HomeLicationView licationView = new HomeLicationView(getContext());
            licationView.setListData(pageOf(list2, index));
            views2.add(licationView);
            licationView.setLicationListener(this);
        }
        ViewPagerAdapter adapter2 = new ViewPagerAdapter(views2);
        viewPager2.setAdapter(adapter2);

        if (views2.size() > 1) {//多余一页的时候显示页标
            PageIndicator indicator2 = new PageIndicator(context, layoutPoint2, views2.size(), viewPager2);
            indicator2.init();
            indicator2.refresh();
        }
    }

    /**
     * 分页
     */
    public final List<RoleAuthor> pageOf(List<RoleAuthor> list, int page) {
        // Pages are 1-based: page 3 of 19 items copies indices 16 to 18, since endIndex is min(24,
        // 19) = 19. A page past the end yields an empty list.
        List<RoleAuthor> list2 = new ArrayList<>();
        int endIndex = page * pageSize;
        endIndex = endIndex > list.size() ? list.size() : endIndex;
        for (int index = (page - 1) * pageSize; index < endIndex; index++) {
            list2.add(list.get(index));
        }
        return list2;
    }

    /**
     * Request codes passed to each BaseObserver; handleData switches on them to route each reply,
     * and any other code is ignored.
     */
    public static final int API_WEATHER = 5;
    public static final int API_MESSAGE_COUNT = 4;//消息角标
    public static final int API_NOTICE_LIST = 3;//最新公告列表
    public static final int API_PROJECT_LIST = 2;//项目列表
    public static final int API_ROLE_AUTHOR = 1;//我的角色权限菜单列表
    public static final int API_COMPANY_LIST = -1;//公司列表

    @Override
    public void handleData(BaseBean baseBean, int apiCode, Object obj) {
        switch (apiCode) {
            case API_COMPANY_LIST://公司列表
                handleCompanyList(baseBean);
                break;
            case API_ROLE_AUTHOR://我的角色权限菜单列表
                showRoleMenus(baseBean);
                break;
            case API_PROJECT_LIST: //项目列表
                showProjectList(baseBean);
                break;
            case API_NOTICE_LIST: //最新公告列表
                showNotices(baseBean);
                break;
            case API_MESSAGE_COUNT: //获取消息总数
                showMessageCount(baseBean);
                break;
            case API_WEATHER: //天气
                // The weather reply also needs the adcode that loadWeather attached to its
                // request.
                showWeather(baseBean,obj);
                break;
        }
    }

    /**
     * 获取公司列表 成功之后继续刷新首页
     */
    public final void handleCompanyList(BaseBean baseBean) {
        // A null or empty list stops the chain with a toast, so refreshData is not called and the
        // other sections keep their old content.
        List<HomeScreenBean> companys = (List<HomeScreenBean>) baseBean.getData();
        if (companys == null || companys.size() == 0) {
            showToast("未获取到公司信息");
            return;
        }

        if (!containsCompany(companys)) {//若当前选中的公司在列表数据中没有，则默认选中第一个公司
            HomeScreenBean screenBean = companys.get(0);
            user.setCompanyId(screenBean.getId());
            user.setCompanyName(screenBean.getTitle());
            // The new choice is saved before MemberAction.CHANGE is posted; onRefshEvent returns
            // early on CHANGE, so this post does not start another company load here.
            UserSession.getInstance().saveUser();
            EventBus.getDefault().post(MemberAction.CHANGE);
        }

        // Runs whether the stored company was kept or replaced, so menus, projects, notices and
        // counts follow the confirmed company.
        refreshData();
    }

    /**
     * 判断公司列表数据是否包含当前用户选择的公司id
     */
    public final boolean containsCompany(List<HomeScreenBean> companys) {
        // An empty stored id counts as absent, which makes handleCompanyList pick the first
        // company.
        if (TextUtils.isEmpty(user.getCompanyId())) return false;
        for (HomeScreenBean c : companys) {
            if (user.getCompanyId().equals(c.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示天气信息
     */
    public final void showWeather(BaseBean baseBean,Object obj) {
        // With no current project the reply is dropped.
        if(currentProject==null)return;
        // obj is the Integer that loadWeather handed to its observer.
        int adcode = (Integer)obj;
        // Example: weather is requested for aId 1, then the user switches to a project with aId 2;
        // the late reply for 1 fails this check and is discarded.
        if(currentProject.getaId()!=adcode){//如果切换了项目，就不显示之前项目所请求的天气信息
            return;
        }
        WeatherBean weatherBean = (WeatherBean) baseBean.getData();
        // Shows the city, two spaces, then the low and high temperatures separated by a slash.
        addressTv.setText(weatherBean.getCityname() + "  " + weatherBean.getLowTemperature() + "/" + weatherBean.getHightTemperature());
        // icon_default is passed to ImageLoader along with the icon URL and target view.
        ImageLoader.load(getContext(),weatherBean.getSrc(),weatherIv,R.drawable.icon_default);
    }

    /**
     * 展示消息总数
     */
    public final void showMessageCount(BaseBean baseBean) {
        // The three counters show the raw numbers with no cap and no hiding of zero.
        HomeMsgCountBean countBean = (HomeMsgCountBean) baseBean.getData();
        String msg1 = String.valueOf(countBean.getApprovalNum());
        String msg2 = String.valueOf(countBean.getNeedNum());
        String msg3 = String.valueOf(countBean.getCcNum());
        approvalTv.setText(msg1);
        needTv.setText(msg2);
        copyTv.setText(msg3);
        // Any unread count above zero switches the message icon to icon_home_18, otherwise
        // icon_home_17.
        msgIv.setImageResource(countBean.getReadNum() > 0 ? R.drawable.icon_home_18 : R.drawable.icon_home_17);
    }

    public final void showProjectList(BaseBean baseBean) {
        // The result list is used directly as projectList and is what the project dialog later
        // receives.
        PageBean<ProjectListBean> page = (PageBean<ProjectListBean>) baseBean.getData();
        projectList = page.getResult();
        // An empty result clears currentProject, so a project from an earlier load is no longer
        // used by the menu items.
        if (projectList.size() == 0) {
            currentProject = null;
            projectTv.setText("暂无项目");
        } else {
            //首页默认展示第一个项目的信息
            currentProject = projectList.get(0);
            projectTv.setText(currentProject.getTitle());

            // Weather is requested only for the chosen project; showWeather checks its reply
            // against currentProject.
            if(currentProject!=null){
                loadWeather(currentProject.getaId());
            }
        }
    }

    public void showNotices(BaseBean baseBean) {
        PageBean<NoticeListBean> page = (PageBean<NoticeListBean>) baseBean.getData();
        List<NoticeListBean> list = page.getResult();

        List<NoticeListBean> needShowList = new ArrayList<>();
        // Earlier notice views are removed before the list is appended to the flipper again.
        viewFlipper.removeAllViews();
        for (NoticeListBean noticeListBean : list) {
            // Each notice gets its own inflated row, and its bean is stored as the row's tag.
            View view = LayoutInflater.from(context).inflate(R.layout.view_notice, null);

            TextView tv = view.findViewById(R.id.msg_tv);
            tv.setText(noticeListBean.getTitle());

            viewFlipper.addView(view);
            // The animations are set inside the loop, once per row, always to the same values.
            viewFlipper.setInAnimation(context, R.anim.push_left_in);
            viewFlipper.setOutAnimation(context, R.anim.push_left_out);

            view.setTag(noticeListBean);
            view.setOnClickListener(new HomeNoticeClickListener(this));

            // Notices whose isRead equals 1 are the ones collected for the pop-up.
            if (noticeListBean.getIsRead() == 1) {
                needShowList.add(noticeListBean);
            }
        }

        if (needShowList.size() > 0 && needShowNotice) {//最新新公告
            needShowNotice = false;
            String title = "";
            String content = "您有新公告";
            // With one notice, the dialog shows its content and HomeNoticeListener receives its id
            // as the title; with two or more, the title stays empty and the text is generic.
            if (needShowList.size() == 1) {
                title = needShowList.get(0).getId();
                content = needShowList.get(0).getContent();
            }
            AlertDialog dialog = new AlertDialog(context, new HomeNoticeListener(this, title));
            // The dialog also receives the number of collected notices.
            dialog.show(needShowList.size(), "最新公告", content);
            dialog.setSureText("去看看");
        }
    }

    @Override
    public void onItemClick(RoleAuthor author) {
        //记住选择的权限菜单
        UserSession.getInstance().setRoleAuthor(author);

        // Models not listed below open nothing; only the project-bound ones check currentProject.
        switch (author.getModel()) {
            case "HGHJ_CJXM"://创建项目
                startActivity(new Intent(context, AddProjectActivity.class));
                break;
            // Project-scoped modules like this one need currentProject and show a toast when there
            // is none.
            case "HGHJ_XMSP":
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(BuildVideoActivity.createIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_XMXQ"://项目详情
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(ProjectDetailsActivity.newIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_AQJD":
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    // HGHJ_AQJD and HGHJ_ZLJD open the same screen, told apart by 11 and 12.
                    startActivity(SafeSupervisionActivity.newIntent(getContext(), 11, currentProject.getId()));
                }
                break;
            case "HGHJ_ZLJD":
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(SafeSupervisionActivity.newIntent(getContext(), 12, currentProject.getId()));
                }
                break;
            case "HGHJ_XMRZ":
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(JournalListActivity.newIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_JDGL"://进度管理
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(ProgressManageActivity.newIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_CLGL"://材料管理
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(MaterialListActivity.newIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_ZJGL"://资金管理
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(CapitalActivity.createIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_HTGL"://合同管理
                if (currentProject == null) {
                    showToast("暂无项目");
                } else {
                    startActivity(ContractListActivity.newIntent(getContext(), currentProject.getId()));
                }
                break;
            case "HGHJ_DWDQ"://定位打卡
                startActivity(new Intent(context, PunchClockActivity.class));
                break;
            case "HGHJ_TXL"://通讯录
                startActivity(new Intent(context, MailListActivity.class));
                break;
            case "HGHJ_TZGG"://通知公告
                startActivity(new Intent(context, NoticeListActivity.class));
                break;
            case "HGHJ_KQTJ"://考勤统计
                startActivity(new Intent(context, CompanyDayReportActivity.class));
                break;
            case "HGHJ_GZHB"://工作汇报
                startActivity(new Intent(context, ReportListActivity.class));
                break;
            case "HGHJ_YP"://云盘
                // The cloud disk opens even without a project, with a null project id.
                ProjectListBean current = currentProject;
                String projectId = current != null ? current.getId() : null;
                startActivity(CloudDiskActivity.newIntent(context, projectId));
                break;
            case "HGHJ_YQDT"://疫情
                startActivity(new Intent(context, PestilenceActivity.class));
                break;
            // The two cost screens share ApplyListActivity with 1 and 2; the two leave screens
            // pass 4 and 3 to LeaveListActivity.
            case "HGHJ_FYSQ":
                startActivity(ApplyListActivity.newIntent(context, 1));
                break;
            case "HGHJ_FYBX":
                startActivity(ApplyListActivity.newIntent(context, 2));
                break;
            case "HGHJ_JBSQ":
                startActivity(LeaveListActivity.newIntent(context, 4));
                break;
            case "HGHJ_QJSQ":
                startActivity(LeaveListActivity.newIntent(context, 3));
                break;
            case "HGHJ_GZRW"://工作任务
                startActivity(new Intent(getContext(), TaskListActivity.class));
                break;
        }
    }

    @SuppressLint("WrongConstant")
    public final void scanQrCode() {
        String permission = Manifest.permission.CAMERA;
        // Without camera permission the request is made and the method returns; the scanner starts
        // here only when permission is already granted.
        if (!PermissionUtils.isGranted(permission)) {
            PermissionUtils.permission(permission)
                    .rationale(new HomeRationaleListener(this))
                    .callback(new HomeCameraPermissionCallback(this))
                    .request();
            return;
        }
        startActivity(new Intent(context, CaptureActivity.class));
    }

    @OnClick({R.id.iv_add, R.id.screen_project_iv, R.id.screen_iv, R.id.agencyNoticeLl, R.id.agencyReportLl, R.id.agencyCostLl, R.id.msg_iv, R.id.add_company_iv, R.id.ll_weather})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.screen_iv:
                showScreenDialog();
                break;
            case R.id.screen_project_iv://筛选项目列表
                showProjectScreenDialog();
                break;
            case R.id.iv_add://扫码二维码
                scanQrCode();
                break;
            // The three agency rows open one list screen with types 1, 4 and 3 through
            // openAgencyList.
            case R.id.agencyNoticeLl:
                openAgencyList(1);
                break;
            case R.id.agencyReportLl:
                openAgencyList(4);
                break;
            case R.id.agencyCostLl:
                openAgencyList(3);
                break;
            case R.id.msg_iv: //消息列表
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
            case R.id.add_company_iv: //跳到添加公司页面
                startActivity(InviteActivity.createIntent(context, 2));
                break;
            case R.id.ll_weather:
                // Opening weather requires a current project. The adCode sent is the project's aId,
                // as used by loadWeather.
                if(currentProject==null)return;
                Intent intent = new Intent(context, ProWeatherActivity.class);
                intent.putExtra("adCode", currentProject.getaId());
                intent.putExtra("proName", currentProject.getTitle());
                startActivity(intent);
                break;
        }
    }

    public final void openAgencyList(int type) {
        Intent intent = new Intent(getContext(), AgencyListActivity.class);
        intent.putExtra("type", type);
        // The company id is read from the session at tap time, so it follows the latest confirmed
        // company.
        intent.putExtra("companyId", UserSession.getInstance().getCompanyId());
        startActivity(intent);
    }

    public final void showProjectScreenDialog() {
        // The dialog is built once and reused, and finish drops it so the next open builds a new
        // one; showWithSelection receives projectList, which is null before the first project
        // load.
        if (screenProjectDialog == null) {
            screenProjectDialog = new ScreenProjectDialog(getContext(), bindUntilEvent(FragmentEvent.DESTROY), new HomeProjectSelectListener(this));
        }
        screenProjectDialog.showWithSelection(projectList, currentProject);
    }

    public final void showScreenDialog() {
        // Built once and reused for later opens; its selection is reported through
        // HomeScreenSelectListener.
        if (screenDialog == null) {
            screenDialog = new ScreenDialog(getContext(), bindUntilEvent(FragmentEvent.DESTROY), new HomeScreenSelectListener(this));
        }
        screenDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(CreateType type) {
        // Clears project state before reloading so stale entries are not shown. The dialog is
        // dropped so it is rebuilt for the new list. projectList is still null here until
        // showProjectList has run once.
        if (projectList != null) {
            projectList.clear();
        }
        currentProject = null;
        screenProjectDialog = null;
        // When autoRefresh does not start a refresh, onRefresh is called directly so the reload
        // from loadCompanyList still happens.
        if(!refshView.autoRefresh()){
            onRefresh((RefreshLayout) refshView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProject(AddUpdateType type) {
        // Only additions reload projects, and that reload resets currentProject to the first
        // project; other AddUpdateType values are ignored.
        if (type == AddUpdateType.ADD) {
            loadProjectList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefEvent(RefreshType2 refreshType2) {

        // Any RefreshType2 post only refreshes the counters and the message icon.
        loadMessageCount();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefshEvent(MemberAction message) {
        if (message == MemberAction.CHANGE) return;

        // Other MemberAction values reload everything, like finish, but without clearing project
        // state first.
        if(!refshView.autoRefresh()){
            onRefresh((RefreshLayout) refshView);
        }
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public ProjectListBean getCurrentProject() {
        return currentProject;
    }

    /**
     * Only swaps the selection; it does not request weather for the new project.
     */
    public void setCurrentProject(ProjectListBean currentProject) {
        this.currentProject = currentProject;
    }

    public boolean isAddProjectAllowed() {
        return addProjectAllowed;
    }

    @Override
    public MyRefshView getRefreshView() {
        return refshView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Every refresh starts from the company list; the other sections reload only after that
        // reply holds at least one company.
        loadCompanyList();
    }
}
