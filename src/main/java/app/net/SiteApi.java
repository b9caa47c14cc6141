/*
 * Declares the app's HTTP client contract as a Retrofit service interface, with one method per
 * backend endpoint, covering login, companies, attendance, costs, projects, the cloud disk,
 * payments, reports and notices. Every method but the last sends a POST whose form-encoded body is
 * built from the caller's option map. Each reply is decoded into a BaseBean wrapper, and the type
 * argument fixes how the payload is parsed. All calls are reactive Observables, so a request runs
 * only once something subscribes. No state is shared between methods: each call stands alone and
 * carries every parameter it needs in its own map.
 */
package app.net;

import com.gallelia.site.bean.AliPayBean;
import com.gallelia.site.bean.AttendDetailsBean;
import com.gallelia.site.bean.AttendanceListBean;
import com.gallelia.site.bean.AttendanceUserBean;
import com.gallelia.site.bean.AttendancesBean;
import com.gallelia.site.bean.AttendancesSetBean;
import com.gallelia.site.bean.BaseBean;
import com.gallelia.site.bean.BonusWithdrawBean;
import com.gallelia.site.bean.CompanyApplyListBean;
import com.gallelia.site.bean.CompanyAttendBean;
import com.gallelia.site.bean.CompanyDetailsBean;
import com.gallelia.site.bean.CompanyUserBean;
import com.gallelia.site.bean.CostApplyCopyBean;
import com.gallelia.site.bean.CostListBean;
import com.gallelia.site.bean.CostTypeBean;
import com.gallelia.site.bean.DiskFolderBean;
import com.gallelia.site.bean.DownBean;
import com.gallelia.site.bean.FileCommentBean;
import com.gallelia.site.bean.GroupListBean;
import com.gallelia.site.bean.HomeMsgCountBean;
import com.gallelia.site.bean.HomeResListBean;
import com.gallelia.site.bean.HomeScreenBean;
import com.gallelia.site.bean.JoinCompanyBean;
import com.gallelia.site.bean.JournalDetailsBean;
import com.gallelia.site.bean.JournalListBean;
import com.gallelia.site.bean.KeyListBean;
import com.gallelia.site.bean.LeaveListBean;
import com.gallelia.site.bean.LedgerBean;
import com.gallelia.site.bean.LedgerCountBean;
import com.gallelia.site.bean.MailListBean;
import com.gallelia.site.bean.MaterialDetailsBean;
import com.gallelia.site.bean.MessageBean;
import com.gallelia.site.bean.MessageListBean;
import com.gallelia.site.bean.MoneyListBean;
import com.gallelia.site.bean.MyCollectBean;
import com.gallelia.site.bean.MyWalletBean;
import com.gallelia.site.bean.NoticeListBean;
import com.gallelia.site.bean.PageBean;
import com.gallelia.site.bean.PageDataBean;
import com.gallelia.site.bean.ParsonDetailsBean;
import com.gallelia.site.bean.PayRecordBean;
import com.gallelia.site.bean.PostBean;
import com.gallelia.site.bean.PrePayWXBean;
import com.gallelia.site.bean.ProgressDataListBean;
import com.gallelia.site.bean.ProgressManageBean;
import com.gallelia.site.bean.ProjectDetailsBean;
import com.gallelia.site.bean.ProjectListBean;
import com.gallelia.site.bean.ReportListBean;
import com.gallelia.site.bean.ReportNewsListBean;
import com.gallelia.site.bean.ResBean;
import com.gallelia.site.bean.ResDetailsBean;
import com.gallelia.site.bean.ResListBean;
import com.gallelia.site.bean.RoleAuthor;
import com.gallelia.site.bean.RoleBean;
import com.gallelia.site.bean.SafeDetailsBean;
import com.gallelia.site.bean.SafeListBean;
import com.gallelia.site.bean.ScheduleDetailsBean;
import com.gallelia.site.bean.SearchCompanyBean;
import com.gallelia.site.bean.SelectCostInfoBean;
import com.gallelia.site.bean.StatisticalReportBean;
import com.gallelia.site.bean.StatisticsListBean;
import com.gallelia.site.bean.StatisticsUserBean;
import com.gallelia.site.bean.TaskDetailsBean;
import com.gallelia.site.bean.TaskListBean;
import com.gallelia.site.bean.TodayAttendanceBean;
import com.gallelia.site.bean.UserBean;
import com.gallelia.site.bean.UserInfoBean;
import com.gallelia.site.bean.VersionBean;
import com.gallelia.site.bean.VideoBean;
import com.gallelia.site.bean.WeatherBean;
import com.gallelia.site.bean.WeatherSevenBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime and resolves each relative path against the base
 * URL set on the Retrofit builder. Each entry of the option map becomes one form field. Retrofit
 * rejects a null key or a null value, so callers must leave out absent parameters rather than put
 * null. The payload type decides the parse: PageBean or PageDataBean for paged lists, List for
 * plain arrays, Integer or String for scalars, and raw BaseBean where only the wrapper is typed.
 * Some paths are bound more than once with different result types: pay/createPayOrder three times,
 * and project/selectSchedule as both selectScheduleList and getProgressList. The caller picks the
 * method whose type matches the reply it expects for that request.
 */
public interface SiteApi {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<BaseBean<UserBean>> login(@FieldMap Map<String, Object> options);

    /**
     * 获取所有公司
     */
    @FormUrlEncoded
    @POST("company/selectCompanyList")
    Observable<BaseBean<List<SearchCompanyBean>>> searchCompanies(@FieldMap Map<String, Object> options);

    /**
     * 获取所有公司部门
     */
    @FormUrlEncoded
    @POST("company/selectCompanySectionByParentId")
    Observable<BaseBean<List<GroupListBean>>> getGroups(@FieldMap Map<String, Object> options);

    /**
     * 获取所有公司岗位
     */
    @FormUrlEncoded
    @POST("role/listRoleByCompanyIdAndUserId")
    Observable<BaseBean<PostBean>> getRoleList(@FieldMap Map<String, Object> options);

    /**
     * 获取授权
     */
    @FormUrlEncoded
    @POST("user/selectUserRoleAuthor")
    Observable<BaseBean<List<RoleAuthor>>> selectUserRoleAuthors(@FieldMap Map<String, Object> options);

    /**
     * 获取公司审核/抄送申请
     */
    @FormUrlEncoded
    @POST("common/selectExamineOrSendCopy")
    Observable<BaseBean<CostApplyCopyBean>> selectExamineOrSendCopy(@FieldMap Map<String, Object> options);

    /**
     * 获取费用信息
     */
    @FormUrlEncoded
    @POST("company/cost/selectCostInfo")
    Observable<BaseBean<SelectCostInfoBean>> getCostApplyInfo(@FieldMap Map<String, Object> options);

    /**
     * 获取报销单详情
     */
    @FormUrlEncoded
    @POST("company/cost/selectExpensesClaimInfo")
    Observable<BaseBean<SelectCostInfoBean>> selectExpensesClaimInfo(@FieldMap Map<String, Object> options);

    /**
     * 按类型查询我的费用
     */
    @FormUrlEncoded
    @POST("company/cost/selectMyCostByType")
    Observable<BaseBean<PageBean<CostTypeBean>>> selectMyCostByType(@FieldMap Map<String, Object> options);

    /**
     * 获取统计数据
     */
    @FormUrlEncoded
    @POST("company/cost/selectStatisticalReport")
    Observable<BaseBean<StatisticalReportBean>> getStatisticalReport(@FieldMap Map<String, Object> options);

    /**
     * 获取统计详情
     */
    @FormUrlEncoded
    @POST("company/cost/selectCostStatistics")
    Observable<BaseBean<PageBean<StatisticsListBean>>> selectCostStatistics(@FieldMap Map<String, Object> options);

    /**
     * 统计单个用户详细信息
     */
    @FormUrlEncoded
    @POST("company/cost/selectCostStatisticsByUser")
    Observable<BaseBean<PageBean<StatisticsUserBean>>> getStatisticsDetail(@FieldMap Map<String, Object> options);

    /**
     * 审核/抄送操作
     */
    @FormUrlEncoded
    @POST("common/examineOrDeliver")
    Observable<BaseBean> examineApply(@FieldMap Map<String, Object> options);

    /**
     * 终止流程
     */
    @FormUrlEncoded
    @POST("common/stopProcess")
    Observable<BaseBean> operateApplyByUser(@FieldMap Map<String, Object> options);

    /**
     * 编辑公司费用
     */
    @FormUrlEncoded
    @POST("company/cost/editCompanyCost")
    Observable<BaseBean> saveCostInfo(@FieldMap Map<String, Object> options);

    /**
     * 获取资料首页列表(分页)
     */
    @FormUrlEncoded
    @POST("fileResources/index")
    Observable<BaseBean<PageBean<HomeResListBean>>> getResourceList(@FieldMap Map<String, Object> options);

    /**
     * 我的资料列表
     */
    @FormUrlEncoded
    @POST("user/selectFileResources")
    Observable<BaseBean<PageBean<ResBean>>> getMySendList(@FieldMap Map<String, Object> options);

    /**
     * 获取用户钱包
     */
    @FormUrlEncoded
    @POST("user/selectUserWallet")
    Observable<BaseBean<MyWalletBean>> selectUserWallet(@FieldMap Map<String, Object> options);

    /**
     * 删除我的资料
     */
    @FormUrlEncoded
    @POST("user/deleteFileResources")
    Observable<BaseBean> deleteMySend(@FieldMap Map<String, Object> options);

    /**
     * 修改资料
     */
    @FormUrlEncoded
    @POST("fileResources/updateResources")
    Observable<BaseBean> updateResource(@FieldMap Map<String, Object> options);

    /**
     * 添加资料
     */
    @FormUrlEncoded
    @POST("fileResources/insertResources")
    Observable<BaseBean> addResource(@FieldMap Map<String, Object> options);

    /**
     * 资料列表(分页)
     */
    @FormUrlEncoded
    @POST("fileResources/selectResources")
    Observable<BaseBean<PageBean<ResListBean>>> getResList(@FieldMap Map<String, Object> options);

    /**
     * 资料详情
     */
    @FormUrlEncoded
    @POST("fileResources/info")
    Observable<BaseBean<ResDetailsBean>> selectFileResourceInfo(@FieldMap Map<String, Object> options);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("user/insertUserConllect")
    Observable<BaseBean> insertUserCollect(@FieldMap Map<String, Object> options);

    /**
     * 我的收藏列表
     */
    @FormUrlEncoded
    @POST("user/selectUserCollect")
    Observable<BaseBean<PageBean<MyCollectBean>>> getMyCollectList(@FieldMap Map<String, Object> options);

    /**
     * 获取消息盒子列表
     */
    @FormUrlEncoded
    @POST("news/selectNewsIndex")
    Observable<BaseBean<List<MessageBean>>> getMessageList(@FieldMap Map<String, Object> options);

    /**
     * Fetches one page of messages from news/newsList, decoded as a PageBean of MessageListBean.
     * It differs from getMessageList above, which reads news/selectNewsIndex and expects a plain
     * List of MessageBean with no paging wrapper. The page and filter parameters travel only in
     * the option map, so the caller must put them there on each call. readMessage and
     * selectNewsIndexCount are separate calls, and this method does not change any read state.
     */
    @FormUrlEncoded
    @POST("news/newsList")
    Observable<BaseBean<PageBean<MessageListBean>>> getMessagePage(@FieldMap Map<String, Object> options);

    /**
     * 未读消息数
     */
    @FormUrlEncoded
    @POST("news/selectNewsIndexCount")
    Observable<BaseBean<HomeMsgCountBean>> selectNewsIndexCount(@FieldMap Map<String, Object> options);

    /**
     * 消息标记已读
     */
    @FormUrlEncoded
    @POST("news/updatRead")
    Observable<BaseBean> readMessage(@FieldMap Map<String, Object> options);

    /**
     * 获取云盘目录和文件列表
     */
    @FormUrlEncoded
    @POST("common/selectFileList")
    Observable<BaseBean<DiskFolderBean>> selectFileList(@FieldMap Map<String, Object> options);

    /**
     * Renames a cloud-disk folder through common/updateFolder. Files are renamed by a separate
     * call, renameFile, which posts to common/updateFileName instead, so the caller must choose by
     * entry kind, for example from the listing returned by selectFileList. The reply is a raw
     * BaseBean, so only the wrapper is decoded and no payload type is bound. Which entry to rename
     * and its new name are passed entirely as fields of the option map.
     */
    @FormUrlEncoded
    @POST("common/updateFolder")
    Observable<BaseBean> renameFolder(@FieldMap Map<String, Object> options);

    /**
     * 云盘新建文件夹
     */
    @FormUrlEncoded
    @POST("common/insertFolder")
    Observable<BaseBean> addFolder(@FieldMap Map<String, Object> options);

    /**
     * 新建云盘文件
     */
    @FormUrlEncoded
    @POST("common/insertFileOne")
    Observable<BaseBean> addFile(@FieldMap Map<String, Object> options);

    /**
     * 删除云盘文件
     */
    @FormUrlEncoded
    @POST("common/deleteFile")
    Observable<BaseBean> deleteFiles(@FieldMap Map<String, Object> options);

    /**
     * 提交任务进度
     */
    @FormUrlEncoded
    @POST("company/task/insertTaskProcess")
    Observable<BaseBean> operateTask(@FieldMap Map<String, Object> options);

    /**
     * 获取下载记录
     */
    @FormUrlEncoded
    @POST("user/selectDownloadRecord")
    Observable<BaseBean<PageBean<DownBean>>> getMyDownList(@FieldMap Map<String, Object> options);

    /**
     * 添加下载记录
     */
    @FormUrlEncoded
    @POST("user/insertDownloadRecord")
    Observable<BaseBean<String>> insertDownloadRecord(@FieldMap Map<String, Object> options);

    /**
     * 云盘文件操作
     */
    @FormUrlEncoded
    @POST("common/unloadingCloudDisk")
    Observable<BaseBean> unloadCloudDisk(@FieldMap Map<String, Object> options);

    /**
     * 文件重命名
     */
    @FormUrlEncoded
    @POST("common/updateFileName")
    Observable<BaseBean> renameFile(@FieldMap Map<String, Object> options);

    /**
     * 删除文件夹
     */
    @FormUrlEncoded
    @POST("common/deleteFolder")
    Observable<BaseBean> deleteFolder(@FieldMap Map<String, Object> options);

    /**
     * 更新下午考勤
     */
    @FormUrlEncoded
    @POST("attendance/updateAfternoon")
    Observable<BaseBean<TodayAttendanceBean>> updateAfternoonAttendance(@FieldMap Map<String, Object> options);

    /**
     * 获取今日考勤
     */
    @FormUrlEncoded
    @POST("attendance/todayAttendance")
    Observable<BaseBean<TodayAttendanceBean>> selectTodayAttendance(@FieldMap Map<String, Object> options);

    /**
     * 新增一次考勤
     */
    @FormUrlEncoded
    @POST("attendance/insertOnce")
    Observable<BaseBean<TodayAttendanceBean>> punch(@FieldMap Map<String, Object> options);

    /**
     * 获取办公规则
     */
    @FormUrlEncoded
    @POST("attendance/selectOfficeRule")
    Observable<BaseBean<String>> getOfficeAttendance(@FieldMap Map<String, Object> options);

    /**
     * 获取考勤规则
     */
    @FormUrlEncoded
    @POST("attendance/selectRuleInfo")
    Observable<BaseBean<AttendancesSetBean>> getAttendanceRule(@FieldMap Map<String, Object> options);

    /**
     * 获取公司用户
     */
    @FormUrlEncoded
    @POST("company/selectCompanyUser")
    Observable<BaseBean<MailListBean>> selectCompanyUser(@FieldMap Map<String, Object> options);

    /**
     * 获取个人月考勤信息
     */
    @FormUrlEncoded
    @POST("attendance/selectOneMonthInfo")
    Observable<BaseBean<PageBean<AttendDetailsBean>>> getAttendDetails(@FieldMap Map<String, Object> options);

    /**
     * 获取公司所有员工当天考勤
     */
    @FormUrlEncoded
    @POST("attendance/selectOneDayAndroid")
    Observable<BaseBean<CompanyAttendBean>> selectOneDayAttendance(@FieldMap Map<String, Object> options);

    /**
     * 获取公司考勤列表
     */
    @FormUrlEncoded
    @POST("attendance/selectAttendanceListAndroid")
    Observable<BaseBean<MoneyListBean>> getMonthAttendance(@FieldMap Map<String, Object> options);

    /**
     * 查询月考勤日期集合
     */
    @FormUrlEncoded
    @POST("attendance/dateList")
    Observable<BaseBean<List<AttendancesBean>>> getDayAttendance(@FieldMap Map<String, Object> options);

    /**
     * 获取考勤用户列表
     */
    @FormUrlEncoded
    @POST("attendance/selectUserAttendanceRule")
    Observable<BaseBean<PageBean<AttendanceUserBean>>> getAttendanceUsers(@FieldMap Map<String, Object> options);

    /**
     * 获取考勤规则列表
     */
    @FormUrlEncoded
    @POST("attendance/selectRuleList")
    Observable<BaseBean<PageBean<AttendanceListBean>>> getAttendanceList(@FieldMap Map<String, Object> options);

    /**
     * 修改考勤规则
     */
    @FormUrlEncoded
    @POST("attendance/updateRule")
    Observable<BaseBean> updateAttendanceRule(@FieldMap Map<String, Object> options);

    /**
     * 添加一次考勤规则
     */
    @FormUrlEncoded
    @POST("attendance/insertRuleOnce")
    Observable<BaseBean> createAttendanceRule(@FieldMap Map<String, Object> options);

    /**
     * 获取公司申请列表
     */
    @FormUrlEncoded
    @POST("company/selectCompanyApplyList")
    Observable<BaseBean<List<CompanyApplyListBean>>> getCompanyApplyList(@FieldMap Map<String, Object> options);

    /**
     * 获取用户加入的公司
     */
    @FormUrlEncoded
    @POST("user/selectUserJoinCompany")
    Observable<BaseBean<JoinCompanyBean>> selectUserJoinCompany(@FieldMap Map<String, Object> options);

    /**
     * 审批公司用户申请
     */
    @FormUrlEncoded
    @POST("company/companyUserApproval")
    Observable<BaseBean> approveCompanyUser(@FieldMap Map<String, Object> options);

    /**
     * 将用户移出公司
     */
    @FormUrlEncoded
    @POST("user/deleteUserByCompanyIdAndUserId")
    Observable<BaseBean> deleteUserByCompanyAndUser(@FieldMap Map<String, Object> options);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("login/setPassword")
    Observable<BaseBean> setPassword(@FieldMap Map<String, Object> options);

    /**
     * 删除公司用户申请
     */
    @FormUrlEncoded
    @POST("company/deletecompanyUserApply")
    Observable<BaseBean> refuseCompanyApply(@FieldMap Map<String, Object> options);

    /**
     * 按id取消公司
     */
    @FormUrlEncoded
    @POST("company/cancelCompanyById")
    Observable<BaseBean> cancelCompany(@FieldMap Map<String, Object> options);

    /**
     * 申请加入公司
     */
    @FormUrlEncoded
    @POST("company/insertCompanyApply")
    Observable<BaseBean> insertCompanyApply(@FieldMap Map<String, Object> options);

    /**
     * 获取用户所在公司数量
     */
    @FormUrlEncoded
    @POST("company/selectUserCompanyCount")
    Observable<BaseBean<Integer>> checkUserAudit(@FieldMap Map<String, Object> options);

    /**
     * 创建公司
     */
    @FormUrlEncoded
    @POST("company/insertCopmpany")
    Observable<BaseBean<String>> createCompany(@FieldMap Map<String, Object> options);

    /**
     * 获取用户所在公司
     */
    @FormUrlEncoded
    @POST("company/selectCompanyListByUserId")
    Observable<BaseBean<List<HomeScreenBean>>> selectCompanyListByUser(@FieldMap Map<String, Object> options);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("login/updatePassword")
    Observable<BaseBean> updatePassword(@FieldMap Map<String, Object> options);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/updateUser")
    Observable<BaseBean> updateUserInfo(@FieldMap Map<String, Object> options);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("login/sendMobile")
    Observable<BaseBean> getVerifyCode(@FieldMap Map<String, Object> options);

    /**
     * 获取实时天气
     */
    @FormUrlEncoded
    @POST("common/getRealWeatherData")
    Observable<BaseBean<WeatherBean>> getRealWeather(@FieldMap Map<String, Object> options);

    /**
     * 获取七天天气
     */
    @FormUrlEncoded
    @POST("common/getWeatherSevenData")
    Observable<BaseBean<WeatherSevenBean>> getWeatherSevenDays(@FieldMap Map<String, Object> options);

    /**
     * 按key获取字典列表
     */
    @FormUrlEncoded
    @POST("dic/selectNewListByKey")
    Observable<BaseBean<List<KeyListBean>>> selectDictListByKey(@FieldMap Map<String, Object> options);

    /**
     * 按key获取字典项
     */
    @FormUrlEncoded
    @POST("dic/selectOneByKey")
    Observable<BaseBean<KeyListBean>> selectDictByKey(@FieldMap Map<String, Object> options);

    /**
     * 合同列表
     */
    @FormUrlEncoded
    @POST("project/selectContractList")
    Observable<BaseBean<PageBean<MaterialDetailsBean>>> getContractList(@FieldMap Map<String, Object> options);

    /**
     * 合同详情
     */
    @FormUrlEncoded
    @POST("project/selectContractInfo")
    Observable<BaseBean<MaterialDetailsBean>> selectContractInfo(@FieldMap Map<String, Object> options);

    /**
     * 添加合同
     */
    @FormUrlEncoded
    @POST("project/insertContract")
    Observable<BaseBean> addContract(@FieldMap Map<String, Object> options);

    /**
     * 项目台账列表
     */
    @FormUrlEncoded
    @POST("project/selectProjectLedger")
    Observable<BaseBean<PageBean<LedgerBean>>> getLedgerPage(@FieldMap Map<String, Object> options);

    /**
     * 项目台账合计
     */
    @FormUrlEncoded
    @POST("project/selectProjectLedgerCount")
    Observable<BaseBean<LedgerCountBean>> getLedgerCount(@FieldMap Map<String, Object> options);

    /**
     * 材料详情
     */
    @FormUrlEncoded
    @POST("project/selectMaterialInfo")
    Observable<BaseBean<MaterialDetailsBean>> selectMaterialInfo(@FieldMap Map<String, Object> options);

    /**
     * 新建计划
     */
    @FormUrlEncoded
    @POST("project/insertSchedule")
    Observable<BaseBean> addProgress(@FieldMap Map<String, Object> options);

    /**
     * 计划列表
     */
    @FormUrlEncoded
    @POST("project/selectSchedule")
    Observable<BaseBean<PageBean<ProgressDataListBean>>> selectScheduleList(@FieldMap Map<String, Object> options);

    /**
     * 计划详情
     */
    @FormUrlEncoded
    @POST("project/selectScheduleInfo")
    Observable<BaseBean<ScheduleDetailsBean>> getScheduleDetail(@FieldMap Map<String, Object> options);

    /**
     * 修改计划
     */
    @FormUrlEncoded
    @POST("project/updateSchedule")
    Observable<BaseBean<ScheduleDetailsBean>> submitSchedule(@FieldMap Map<String, Object> options);

    /**
     * 项目列表
     */
    @FormUrlEncoded
    @POST("project/selectProjectList")
    Observable<BaseBean<PageBean<ProjectListBean>>> selectProjectList(@FieldMap Map<String, Object> options);

    /**
     * 新建项目
     */
    @FormUrlEncoded
    @POST("project/insertProject")
    Observable<BaseBean> addProject(@FieldMap Map<String, Object> options);

    /**
     * 编辑项目
     */
    @FormUrlEncoded
    @POST("project/updateProject")
    Observable<BaseBean> updateProject(@FieldMap Map<String, Object> options);

    /**
     * 项目材料列表
     */
    @FormUrlEncoded
    @POST("project/selectProjectMaterial")
    Observable<BaseBean<PageBean<SafeListBean>>> selectProjectMaterial(@FieldMap Map<String, Object> options);

    /**
     * 添加项目材料
     */
    @FormUrlEncoded
    @POST("project/insertProjectMaterial")
    Observable<BaseBean> addMaterial(@FieldMap Map<String, Object> options);

    /**
     * 项目详情
     */
    @FormUrlEncoded
    @POST("project/selectProjectInfo")
    Observable<BaseBean<ProjectDetailsBean>> getProjectDetails(@FieldMap Map<String, Object> options);

    /**
     * 查询项目是否已收藏
     */
    @FormUrlEncoded
    @POST("user/selectProjectIsCollect")
    Observable<BaseBean<Integer>> selectProjectIsCollect(@FieldMap Map<String, Object> options);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("user/selectUserInfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@FieldMap Map<String, Object> options);

    /**
     * 根据id查询公司信息详情
     */
    @FormUrlEncoded
    @POST("company/selectCompanyInfo")
    Observable<BaseBean<CompanyDetailsBean>> getCompanyDetails(@FieldMap Map<String, Object> options);

    /**
     * 公司人员
     */
    @FormUrlEncoded
    @POST("company/selectCompanyUserList")
    Observable<BaseBean<PageBean<CompanyUserBean>>> getCompanyUserPage(@FieldMap Map<String, Object> options);

    /**
     * 添加公司人员
     */
    @FormUrlEncoded
    @POST("company/inserCompanyPerson")
    Observable<BaseBean> addMember(@FieldMap Map<String, Object> options);

    /**
     * 修改公司人员
     */
    @FormUrlEncoded
    @POST("company/updateCompanyUser")
    Observable<BaseBean> updateMember(@FieldMap Map<String, Object> options);

    /**
     * 根据id查询员工信息详情
     */
    @FormUrlEncoded
    @POST("company/selectPersonInfo")
    Observable<BaseBean<ParsonDetailsBean>> getMemberDetail(@FieldMap Map<String, Object> options);

    /**
     * 添加角色
     */
    @FormUrlEncoded
    @POST("role/addRole")
    Observable<BaseBean> addRole(@FieldMap Map<String, Object> options);

    /**
     * 修改角色
     */
    @FormUrlEncoded
    @POST("role/updateRole")
    Observable<BaseBean> updateRole(@FieldMap Map<String, Object> options);

    /**
     * 通过公司用户id，获取所有角色信息
     */
    @FormUrlEncoded
    @POST("role/selectRoleByCompanyIdAndUserId")
    Observable<BaseBean<RoleBean>> getRole(@FieldMap Map<String, Object> options);

    /**
     * 删除角色
     */
    @FormUrlEncoded
    @POST("role/deleteRole")
    Observable<BaseBean> deleteRole(@FieldMap Map<String, Object> options);

    /**
     * 添加部门
     */
    @FormUrlEncoded
    @POST("company/insertCompanySection")
    Observable<BaseBean> addGroup(@FieldMap Map<String, Object> options);

    /**
     * 删除部门
     */
    @FormUrlEncoded
    @POST("company/deleteCompanySection")
    Observable<BaseBean> deleteGroup(@FieldMap Map<String, Object> options);

    /**
     * 修改部门
     */
    @FormUrlEncoded
    @POST("company/updateCompanySection")
    Observable<BaseBean> updateGroup(@FieldMap Map<String, Object> options);

    /**
     * 编辑公司
     */
    @FormUrlEncoded
    @POST("company/updateCompany")
    Observable<BaseBean> updateCompanyInfo(@FieldMap Map<String, Object> options);

    /**
     * 提交项目日志
     */
    @FormUrlEncoded
    @POST("project/insertProjectJournal")
    Observable<BaseBean> addJournal(@FieldMap Map<String, Object> options);

    /**
     * 项目日志列表
     */
    @FormUrlEncoded
    @POST("project/selectProjectJournalList")
    Observable<BaseBean<PageBean<JournalListBean>>> selectProjectJournalList(@FieldMap Map<String, Object> options);

    /**
     * 任务列表
     */
    @FormUrlEncoded
    @POST("company/task/selectTaskList")
    Observable<BaseBean<PageBean<TaskListBean>>> getTaskList(@FieldMap Map<String, Object> options);

    /**
     * 任务详情
     */
    @FormUrlEncoded
    @POST("company/task/selectTaskInfo")
    Observable<BaseBean<TaskDetailsBean>> getTaskDetails(@FieldMap Map<String, Object> options);

    /**
     * 新建任务
     */
    @FormUrlEncoded
    @POST("company/task/insertTask")
    Observable<BaseBean> saveTask(@FieldMap Map<String, Object> options);

    /**
     * 添加任务记录
     */
    @FormUrlEncoded
    @POST("company/task/insertRecord")
    Observable<BaseBean> addTaskRecord(@FieldMap Map<String, Object> options);

    /**
     * 催办任务
     */
    @FormUrlEncoded
    @POST("company/task/urge")
    Observable<BaseBean> urgeTask(@FieldMap Map<String, Object> options);

    /**
     * 撤销任务
     */
    @FormUrlEncoded
    @POST("company/task/revoke")
    Observable<BaseBean> revokeTask(@FieldMap Map<String, Object> options);

    /**
     * 催办
     */
    @FormUrlEncoded
    @POST("common/urge")
    Observable<BaseBean> operateApply(@FieldMap Map<String, Object> options);

    /**
     * 项目日志详情
     */
    @FormUrlEncoded
    @POST("project/selectProjectJournalInfo")
    Observable<BaseBean<JournalDetailsBean>> getJournalDetail(@FieldMap Map<String, Object> options);

    /**
     * 添加资料评论
     */
    @FormUrlEncoded
    @POST("fileResources/insertFileComment")
    Observable<BaseBean<String>> insertFileComment(@FieldMap Map<String, Object> options);

    /**
     * 修改资料评论
     */
    @FormUrlEncoded
    @POST("fileResources/updateFileComment")
    Observable<BaseBean<FileCommentBean>> updateFileComment(@FieldMap Map<String, Object> options);

    /**
     * 项目安全记录提交
     */
    @FormUrlEncoded
    @POST("project/insertProjectSupervise")
    Observable<BaseBean> addPlateData(@FieldMap Map<String, Object> options);

    /**
     * 项目安全记录列表查看
     */
    @FormUrlEncoded
    @POST("project/selectProjectSuperviseList")
    Observable<BaseBean<PageBean<SafeListBean>>> getDataList(@FieldMap Map<String, Object> options);

    /**
     * 项目安全记录详情
     */
    @FormUrlEncoded
    @POST("project/selectProjectSuperviseInfo")
    Observable<BaseBean<SafeDetailsBean>> selectProjectSuperviseInfo(@FieldMap Map<String, Object> options);

    /**
     * 编辑安全记录
     */
    @FormUrlEncoded
    @POST("project/updateProjectSuperviseRecord")
    Observable<BaseBean> updateProjectSuperviseRecord(@FieldMap Map<String, Object> options);

    /**
     * 获取进度管理数据(分页)
     */
    @FormUrlEncoded
    @POST("project/selectSchedule")
    Observable<BaseBean<PageDataBean<ProgressManageBean>>> getProgressList(@FieldMap Map<String, Object> options);

    /**
     * 生成支付订单
     */
    @FormUrlEncoded
    @POST("pay/createPayOrder")
    Observable<BaseBean> balancePayOrder(@FieldMap Map<String, Object> options);

    /**
     * 生成微信预付订单
     */
    @FormUrlEncoded
    @POST("pay/createPayOrder")
    Observable<BaseBean<PrePayWXBean>> createWxPayOrder(@FieldMap Map<String, Object> options);

    /**
     * 生成支付宝预付订单
     */
    @FormUrlEncoded
    @POST("pay/createPayOrder")
    Observable<BaseBean<AliPayBean>> createAliPayOrder(@FieldMap Map<String, Object> options);

    /**
     * 全部缴费记录
     */
    @FormUrlEncoded
    @POST("user/selectUserPayRecord")
    Observable<BaseBean<PageBean<PayRecordBean>>> getPayRecordPage(@FieldMap Map<String, Object> options);

    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("user/selectWithdrawList")
    Observable<BaseBean<PageBean<BonusWithdrawBean>>> getWithdrawList(@FieldMap Map<String, Object> options);

    /**
     * 申请提现
     */
    @FormUrlEncoded
    @POST("user/insertWithdraw")
    Observable<BaseBean> withdraw(@FieldMap Map<String, Object> options);

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("user/insertFeedback")
    Observable<BaseBean> addFeedback(@FieldMap Map<String, Object> options);

    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    @POST("version/selectOne")
    Observable<BaseBean<VersionBean>> checkVersion(@FieldMap Map<String, Object> options);

    /**
     * 请假提交
     */
    @FormUrlEncoded
    @POST("leave/insert")
    Observable<BaseBean> addLeaveApply(@FieldMap Map<String, Object> options);

    /**
     * 我的请假列表
     */
    @FormUrlEncoded
    @POST("leave/selectMyLeaveList")
    Observable<BaseBean<PageBean<LeaveListBean>>> getLeaveList(@FieldMap Map<String, Object> options);

    /**
     * 请假详情
     */
    @FormUrlEncoded
    @POST("leave/selectMyLeaveInfo")
    Observable<BaseBean<SelectCostInfoBean>> selectMyLeaveInfo(@FieldMap Map<String, Object> options);

    /**
     * 修改请假
     */
    @FormUrlEncoded
    @POST("leave/updateLeave")
    Observable<BaseBean> updateLeaveApply(@FieldMap Map<String, Object> options);

    /**
     * 获取用户请假总时长
     */
    @FormUrlEncoded
    @POST("leave/getLeaveTime")
    Observable<BaseBean<Integer>> calculateDuration(@FieldMap Map<String, Object> options);

    /**
     * 获取摄像头列表
     */
    @FormUrlEncoded
    @POST("camera/list")
    Observable<BaseBean<PageBean<VideoBean>>> queryVideoList(@FieldMap Map<String, Object> options);

    /**
     * 获取摄像头信息
     */
    @FormUrlEncoded
    @POST("camera/selectOne")
    Observable<BaseBean<VideoBean>> queryVideoDetail(@FieldMap Map<String, Object> options);

    /**
     * 添加资料消息
     */
    @FormUrlEncoded
    @POST("fileResources/insertNews")
    Observable<BaseBean> sendComment(@FieldMap Map<String, Object> options);

    /**
     * 资料消息列表
     */
    @FormUrlEncoded
    @POST("fileResources/selectNews")
    Observable<BaseBean<PageBean<ReportNewsListBean>>> getCommentList(@FieldMap Map<String, Object> options);

    /**
     * 日志推送
     */
    @FormUrlEncoded
    @POST("report/insertReportNews")
    Observable<BaseBean> insertReportNews(@FieldMap Map<String, Object> options);

    /**
     * 提交日报
     */
    @FormUrlEncoded
    @POST("report/insert")
    Observable<BaseBean> addReport(@FieldMap Map<String, Object> options);

    /**
     * 日志详情
     */
    @FormUrlEncoded
    @POST("report/reportInfo")
    Observable<BaseBean<ReportListBean>> selectReportInfo(@FieldMap Map<String, Object> options);

    /**
     * 发送的日志列表
     */
    @FormUrlEncoded
    @POST("report/sendReport")
    Observable<BaseBean<PageBean<ReportListBean>>> getOwnReportList(@FieldMap Map<String, Object> options);

    /**
     * 收到的日志列表
     */
    @FormUrlEncoded
    @POST("report/acceptReport")
    Observable<BaseBean<PageBean<ReportListBean>>> getReportList(@FieldMap Map<String, Object> options);

    /**
     * 发布公告
     */
    @FormUrlEncoded
    @POST("notice/insert")
    Observable<BaseBean> insertNotice(@FieldMap Map<String, Object> options);

    /**
     * 获取公告列表
     */
    @FormUrlEncoded
    @POST("notice/noticeList")
    Observable<BaseBean<PageBean<NoticeListBean>>> selectNoticeList(@FieldMap Map<String, Object> options);

    /**
     * 获取公告信息
     */
    @FormUrlEncoded
    @POST("notice/noticeInfo")
    Observable<BaseBean<NoticeListBean>> selectNoticeInfo(@FieldMap Map<String, Object> options);

    /**
     * 提交建造费用
     */
    @FormUrlEncoded
    @POST("project/insertBuidCost")
    Observable<BaseBean> addCapital(@FieldMap Map<String, Object> options);

    /**
     * 获取建造费用列表
     */
    @FormUrlEncoded
    @POST("project/selectCostList")
    Observable<BaseBean<PageDataBean<CostListBean>>> queryCapitalList(@FieldMap Map<String, Object> options);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String fileUrl);
}
