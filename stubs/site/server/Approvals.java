/*
 * Stand-in server (see SiteServer): applications and their approval (plate 1 cost, 2 reimbursement
 * with expense lines, 3 leave, 4 overtime). An application goes to its approvers in the order given;
 * only the current one may agree (the next one follows; after the last it has passed), refuse (it
 * ends refused) or transfer (the step goes to another member, placed next). The CC list sees it
 * from submission. exStatus: 0 submitted, 1 in approval, 2 passed, 3 refused, 4 revoked; the
 * applicant may revoke or urge while it is pending and edit it (the approval starts again) unless
 * it is in approval or has passed. Leave duration is the working time (the person's attendance
 * rule, else 09:00-18:00 Monday to Friday) between start and end; overtime's is the whole span.
 * Cost statistics sum the passed applications and need the module (HGHJ_FYSQ / HGHJ_FYBX) with edit.
 */
package site.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static site.server.SiteServer.map;

public class Approvals {
    public static final int SUBMITTED = 0, IN_APPROVAL = 1, PASSED = 2, REFUSED = 3, REVOKED = 4;
    public static final long URGE_INTERVAL_MILLIS = 10 * 60 * 1000;

    public static class Step {
        public String id, userId, content, time, deliverUserId;
        /** 0 waiting, 1 current, 2 agreed, 3 refused, 4 transferred. */
        public int exStatus;
        long urged;
    }

    public static class Line {
        public String proId, typeId, content, time;
        public double money;
        public final List<String> costIds = new ArrayList<>();
    }

    public static class Application {
        public String id, companyId, userId, time, typeId, proId, content, account, leaveType, startTime, endTime;
        public int plate, exStatus, duration;
        public double money;
        public final List<Line> lines = new ArrayList<>();
        public final List<String> urls = new ArrayList<>(), cc = new ArrayList<>();
        public final List<Step> steps = new ArrayList<>();
    }

    public final Map<String, Application> applications = new LinkedHashMap<>();
    private final SiteServer server;

    Approvals(SiteServer s) {
        server = s;
        s.on("company/cost/editCompanyCost", this::editCost);
        s.on("company/cost/selectCostInfo", r -> info(r, 1));
        s.on("company/cost/selectExpensesClaimInfo", r -> info(r, 2));
        s.on("company/cost/selectMyCostByType", r -> list(r, r.num("type", 1), r.num("selectType", 1)));
        s.on("leave/insert", r -> saveLeave(r, null));
        s.on("leave/updateLeave", r -> saveLeave(r, own(r, r.need("id", "申请不存在"))));
        s.on("leave/selectMyLeaveInfo", r -> info(r, r.num("type", 3)));
        s.on("leave/selectMyLeaveList", r -> list(r, r.num("type", 3), r.num("listType", 1)));
        s.on("leave/getLeaveTime", this::leaveTime);
        s.on("common/selectExamineOrSendCopy", this::people);
        s.on("common/examineOrDeliver", this::examine);
        s.on("common/stopProcess", this::revoke);
        s.on("common/urge", this::urge);
        s.on("company/cost/selectStatisticalReport", this::report);
        s.on("company/cost/selectCostStatistics", this::byPerson);
        s.on("company/cost/selectCostStatisticsByUser", this::ofPerson);
    }

    // ---- shared by the office modules ----

    /** The name shown for a person in a company: the member's name, else the account's. */
    static String name(SiteServer s, String companyId, String userId) {
        Companies.Member m = s.companies.member(companyId, userId);
        if (m != null && m.fullName != null && !m.fullName.isEmpty()) return m.fullName;
        Accounts.Account a = s.accounts.byId(userId);
        return a == null ? "" : s.accounts.displayName(a);
    }

    static void checkMember(SiteServer s, String companyId, String userId) {
        if (s.companies.company(companyId) == null) throw new SiteServer.Fail("公司不存在");
        if (!s.companies.isMember(companyId, userId)) throw new SiteServer.Fail("您不是该公司成员");
    }

    /** Whether department sectionId is top or lies under it. */
    static boolean inSection(SiteServer s, String sectionId, String top) {
        for (Companies.Section x = s.companies.section(sectionId); x != null; x = s.companies.section(x.parentId)) {
            if (x.id.equals(top)) return true;
        }
        return top.equals(sectionId);
    }

    /** FilesBean rows for comma-separated URLs of uploaded files. */
    static List<Object> files(SiteServer s, List<String> urls) {
        List<Object> list = new ArrayList<>();
        for (String url : urls) {
            Matcher m = Pattern.compile("/files/(\\d+)/").matcher(url);
            Common.StoredFile f = m.find() ? s.common.files.get(m.group(1)) : null;
            String name = f != null ? f.name : url.substring(url.lastIndexOf('/') + 1);
            boolean image = f != null ? f.contentType.startsWith("image/") || name.matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)")
                    : name.matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)");
            Accounts.Account owner = f == null ? null : s.accounts.byId(f.userId);
            list.add(map("id", f != null ? f.id : url, "fileName", Common.base(name), "fullName", owner == null ? "" : s.accounts.displayName(owner),
                    "time", f == null ? null : f.time, "fileType", image ? 1 : 2, "url", url, "thumbnail", image ? url : "",
                    "size", f == null ? 0f : (float) f.bytes.length));
        }
        return list;
    }

    static List<String> split(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) for (String x : text.split(",")) if (!x.trim().isEmpty() && !list.contains(x.trim())) list.add(x.trim());
        return list;
    }

    /** An approved leave of the person overlapping from..to (yyyy-MM-dd HH:mm:ss), or null. */
    String leaveOn(String companyId, String userId, String from, String to) {
        for (Application a : applications.values()) {
            if (a.plate == 3 && a.exStatus == PASSED && a.companyId.equals(companyId) && a.userId.equals(userId)
                    && a.startTime.compareTo(to) < 0 && a.endTime.compareTo(from) > 0) return a.id;
        }
        return null;
    }

    /** The project's name, or "". */
    String projectName(String proId) {
        Projects.Project p = proId == null ? null : server.projects.project(proId);
        return p == null ? "" : p.title;
    }

    // ---- applications ----

    private static final String[] PLATE = {"", "费用申请", "费用报销", "请假申请", "加班申请"};

    /** Posts a message about the application (message plate 10-13) to userId. */
    private void tell(String userId, int source, Application a, String title) {
        server.messages.post(userId, a.companyId, source, 9 + a.plate, a.id, title, PLATE[a.plate]);
    }

    private String what(Application a) {
        return name(server, a.companyId, a.userId) + "的" + PLATE[a.plate];
    }

    private static String money(double m) {
        return String.format("%.2f", m);
    }

    private Application find(String id, int plate) {
        Application a = id == null ? null : applications.get(id);
        if (a == null || (plate != 0 && a.plate != plate)) throw new SiteServer.Fail("申请不存在");
        return a;
    }

    private Application own(Request r, String id) {
        Application a = find(id, 0);
        if (!a.userId.equals(r.user().id)) throw new SiteServer.Fail("无权限操作");
        if (a.exStatus == IN_APPROVAL) throw new SiteServer.Fail("申请审批中，不能修改");
        if (a.exStatus == PASSED) throw new SiteServer.Fail("申请已通过，不能修改");
        return a;
    }

    private Step current(Application a) {
        for (Step s : a.steps) if (s.exStatus == 1) return s;
        return null;
    }

    private boolean pending(Application a) {
        return a.exStatus == SUBMITTED || a.exStatus == IN_APPROVAL;
    }

    /** Sets the approvers (in order) and CC list from the request and starts the approval again. */
    private void submit(Application a, Request r) {
        List<String> approvers = split(r.need("approvedUserIds", "请选择审批人"));
        List<String> cc = split(r.str("ccUserIds"));
        if (approvers.isEmpty()) throw new SiteServer.Fail("请选择审批人");
        for (String id : approvers) if (!server.companies.isMember(a.companyId, id)) throw new SiteServer.Fail("审批人不是公司成员");
        for (String id : cc) if (!server.companies.isMember(a.companyId, id)) throw new SiteServer.Fail("抄送人不是公司成员");
        a.steps.clear();
        for (String id : approvers) {
            Step s = new Step();
            s.id = server.newId();
            s.userId = id;
            s.exStatus = a.steps.isEmpty() ? 1 : 0;
            a.steps.add(s);
        }
        a.cc.clear();
        a.cc.addAll(cc);
        a.exStatus = SUBMITTED;
        a.time = SiteServer.now();
        applications.put(a.id, a);
        tell(approvers.get(0), Messages.APPROVE, a, what(a) + "待您审批");
        for (String id : cc) tell(id, Messages.CC, a, what(a) + "抄送给您");
    }

    private Application newApplication(Request r, int plate) {
        Application a = new Application();
        a.id = server.newId();
        a.plate = plate;
        a.companyId = r.need("companyId", "请选择公司");
        a.userId = r.user().id;
        checkMember(server, a.companyId, a.userId);
        return a;
    }

    private double amount(String text) {
        double m;
        try {
            m = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new SiteServer.Fail("金额格式错误");
        }
        if (m <= 0) throw new SiteServer.Fail("金额须大于0");
        return Math.round(m * 100) / 100.0;
    }

    private void checkType(String key, String typeId, String msg) {
        if (typeId == null || server.common.dictName(key, typeId).isEmpty()) throw new SiteServer.Fail(msg);
    }

    /** operationType 1 creates, 2 edits (id); plate 1 a cost, 2 a reimbursement with costList lines. */
    private Object editCost(Request r) {
        int plate = r.num("type", 0);
        if (plate != 1 && plate != 2) throw new SiteServer.Fail("申请类型错误");
        Application a = r.num("operationType", 1) == 2 ? own(r, r.need("id", "申请不存在")) : newApplication(r, plate);
        if (a.plate != plate) throw new SiteServer.Fail("申请不存在");
        if (plate == 1) {
            checkType("bxfylx", r.str("typeId"), "请选择费用类型");
            double m = amount(r.need("money", "请填写费用金额"));
            a.content = r.need("content", "请填写费用用途");
            a.typeId = r.str("typeId");
            a.money = m;
            a.proId = project(a.companyId, r.str("proId"));
        } else {
            List<Line> lines = new ArrayList<>();
            for (String json : r.need("costList", "请添加报销单").split("&")) {
                JsonObject o;
                try {
                    o = server.gson.fromJson(json, JsonObject.class);
                } catch (RuntimeException e) {
                    throw new SiteServer.Fail("报销单格式错误");
                }
                if (o == null) throw new SiteServer.Fail("报销单格式错误");
                Line l = new Line();
                l.typeId = text(o, "typeId");
                checkType("bxfylx", l.typeId, "请选择报销类型");
                l.money = amount(text(o, "money") == null ? "" : text(o, "money"));
                l.content = text(o, "content");
                if (l.content == null) throw new SiteServer.Fail("请填写报销内容");
                l.proId = project(a.companyId, text(o, "proId"));
                l.time = text(o, "time") != null ? text(o, "time") : SiteServer.now();
                for (String id : split(text(o, "costIds"))) {
                    Application c = applications.get(id);
                    if (c == null || c.plate != 1 || !c.userId.equals(a.userId)) throw new SiteServer.Fail("关联审批单不存在");
                    l.costIds.add(id);
                }
                lines.add(l);
            }
            a.account = r.need("account", "请填写收款账号");
            a.lines.clear();
            a.lines.addAll(lines);
            a.money = 0;
            for (Line l : lines) a.money += l.money;
        }
        if (r.fields.containsKey("urls")) {
            a.urls.clear();
            a.urls.addAll(split(r.str("urls")));
        }
        submit(a, r);
        return null;
    }

    /** The project id when given, refused unless it is a project of the company. */
    private String project(String companyId, String proId) {
        Projects.Project p = proId == null ? null : server.projects.project(proId);
        if (proId != null && (p == null || !p.companyId.equals(companyId))) throw new SiteServer.Fail("项目不存在");
        return proId;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && !o.get(name).getAsString().isEmpty() ? o.get(name).getAsString() : null;
    }

    private static Date parse(String text) {
        if (text != null && text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) text += ":00";
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
        } catch (ParseException | NullPointerException e) {
            throw new SiteServer.Fail("时间格式错误");
        }
    }

    /** Minutes of leave (working time under the person's rule) or of overtime (the whole span). */
    int duration(String companyId, String userId, int plate, Date start, Date end) {
        if (!end.after(start)) throw new SiteServer.Fail("结束时间须晚于开始时间");
        if (plate == 4) return (int) ((end.getTime() - start.getTime()) / 60000);
        Attendance.Rule rule = server.attendance.ruleOf(companyId, userId);
        String week = rule == null ? "1,2,3,4,5" : rule.week, from = rule == null ? "09:00:00" : rule.startTime, to = rule == null ? "18:00:00" : rule.endTime;
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        long minutes = 0;
        for (String day = dayFormat.format(start); day.compareTo(dayFormat.format(end)) <= 0; ) {
            if (week.contains(String.valueOf(Attendance.weekday(day)))) {
                long s = Math.max(start.getTime(), parse(day + " " + from).getTime());
                long e = Math.min(end.getTime(), parse(day + " " + to).getTime());
                if (e > s) minutes += (e - s) / 60000;
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
            day = dayFormat.format(c.getTime());
        }
        return (int) minutes;
    }

    private void checkOverlap(Application self, String companyId, String userId, int plate, String start, String end) {
        for (Application a : applications.values()) {
            if (a != self && a.plate == plate && a.companyId.equals(companyId) && a.userId.equals(userId)
                    && (pending(a) || a.exStatus == PASSED) && a.startTime.compareTo(end) < 0 && a.endTime.compareTo(start) > 0) {
                throw new SiteServer.Fail("该时间段内已有" + (plate == 3 ? "请假" : "加班") + "申请");
            }
        }
    }

    private static String stamp(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private Object leaveTime(Request r) {
        String companyId = r.need("companyId", "请选择公司");
        checkMember(server, companyId, r.user().id);
        int plate = r.num("type", 3);
        Date start = parse(r.need("startTime", "请选择开始时间")), end = parse(r.need("endTime", "请选择结束时间"));
        int minutes = duration(companyId, r.user().id, plate, start, end);
        checkOverlap(null, companyId, r.user().id, plate, stamp(start), stamp(end));
        return minutes;
    }

    private Object saveLeave(Request r, Application old) {
        int plate = old != null ? old.plate : r.num("type", 0);
        if (plate != 3 && plate != 4) throw new SiteServer.Fail("申请类型错误");
        Application a = old != null ? old : newApplication(r, plate);
        if (plate == 3) checkType("qjlx", r.str("leaveType"), "请选择请假类型");
        Date start = parse(r.need("startTime", "请选择开始时间")), end = parse(r.need("endTime", "请选择结束时间"));
        int computed = duration(a.companyId, a.userId, plate, start, end);
        if (computed <= 0) throw new SiteServer.Fail("所选时间段内无需请假");
        int minutes = r.num("time", computed);
        if (minutes <= 0 || minutes > computed) throw new SiteServer.Fail("时长须大于0且不超过" + money(computed / 60.0) + "小时");
        checkOverlap(a, a.companyId, a.userId, plate, stamp(start), stamp(end));
        a.content = r.need("content", plate == 3 ? "请填写请假事由" : "请填写加班事由");
        a.leaveType = plate == 3 ? r.str("leaveType") : null;
        a.startTime = stamp(start);
        a.endTime = stamp(end);
        a.duration = minutes;
        submit(a, r);
        return null;
    }

    /** 1 applicant, 2 approver, 3 CC, 4 none; 5 applicant+approver, 6 approver+CC, 7 all three, 8 applicant+CC. */
    private int relation(Application a, String userId) {
        boolean mine = a.userId.equals(userId), cc = a.cc.contains(userId), approver = false;
        for (Step s : a.steps) approver |= s.userId.equals(userId);
        if (mine) return approver ? (cc ? 7 : 5) : (cc ? 8 : 1);
        if (approver) return cc ? 6 : 2;
        return cc ? 3 : 4;
    }

    private Map<String, Object> personBean(Application a, String userId) {
        Accounts.Account u = server.accounts.byId(userId);
        return map("id", a.id + "_" + userId, "userId", userId, "fullName", name(server, a.companyId, userId),
                "img", u == null ? null : u.img, "objectId", a.id, "plate", a.plate);
    }

    private List<Object> stepBeans(Application a) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < a.steps.size(); i++) {
            Step s = a.steps.get(i);
            Map<String, Object> bean = personBean(a, s.userId);
            Accounts.Account d = s.deliverUserId == null ? null : server.accounts.byId(s.deliverUserId);
            bean.put("id", s.id);
            bean.put("exStatus", s.exStatus);
            bean.put("status", s.exStatus);
            bean.put("content", s.content);
            bean.put("time", s.time);
            bean.put("createTime", a.time);
            bean.put("sort", i + 1);
            bean.put("isDeliver", s.deliverUserId == null ? 0 : 1);
            bean.put("deliverUserId", s.deliverUserId);
            bean.put("deliverName", d == null ? null : name(server, a.companyId, d.id));
            bean.put("deliverImg", d == null ? null : d.img);
            list.add(bean);
        }
        return list;
    }

    private List<Object> ccBeans(Application a) {
        List<Object> list = new ArrayList<>();
        for (String id : a.cc) list.add(personBean(a, id));
        return list;
    }

    private String title(Application a) {
        if (a.plate == 1) return server.common.dictName("bxfylx", a.typeId);
        if (a.plate == 3) return name(server, a.companyId, a.userId) + "的" + server.common.dictName("qjlx", a.leaveType) + "申请";
        if (a.plate == 4) return name(server, a.companyId, a.userId) + "的加班申请";
        StringBuilder sb = new StringBuilder();
        for (Line l : a.lines) {
            String t = server.common.dictName("bxfylx", l.typeId);
            if (sb.indexOf(t) < 0) sb.append(sb.length() > 0 ? "、" : "").append(t);
        }
        return sb.toString();
    }

    private Map<String, Object> costTypeBean(Application a) {
        return map("id", a.id, "title", title(a), "fullName", name(server, a.companyId, a.userId), "moneyStr", money(a.money),
                "time", a.time, "exStatus", a.exStatus, "select", false);
    }

    /** SelectCostInfoBean, for the applicant, an approver or someone on the CC list. */
    private Object info(Request r, int plate) {
        Application a = find(r.need("id", "申请不存在"), plate);
        String me = r.user().id;
        int relation = relation(a, me);
        if (relation == 4) throw new SiteServer.Fail("无权查看该申请");
        Step current = current(a);
        Map<String, Object> bean = map("id", a.id, "userId", a.userId, "fullName", name(server, a.companyId, a.userId), "time", a.time,
                "exStatus", a.exStatus, "checkOperation", relation,
                "operationType", pending(a) && current != null && current.userId.equals(me) ? 1 : 0,
                "content", a.content, "examineList", stepBeans(a), "sendCopyList", ccBeans(a), "fileList", files(server, a.urls));
        if (a.plate == 1 || a.plate == 2) {
            bean.put("proId", a.proId);
            bean.put("proName", a.proId == null ? null : projectName(a.proId));
            bean.put("typeId", a.typeId);
            bean.put("title", title(a));
            bean.put("moneyStr", money(a.money));
            bean.put("sumMoneyStr", money(a.money));
            bean.put("account", a.account);
            List<Object> lines = new ArrayList<>();
            for (Line l : a.lines) {
                List<Object> linked = new ArrayList<>();
                for (String id : l.costIds) if (applications.containsKey(id)) linked.add(costTypeBean(applications.get(id)));
                lines.add(map("proId", l.proId, "proName", l.proId == null ? null : projectName(l.proId), "typeId", l.typeId,
                        "title", server.common.dictName("bxfylx", l.typeId), "moneyStr", money(l.money), "time", l.time,
                        "content", l.content, "applyList", linked));
            }
            bean.put("expensesClaimList", lines);
        } else {
            bean.put("name", a.plate == 3 ? server.common.dictName("qjlx", a.leaveType) : "加班");
            bean.put("leaveType", a.leaveType);
            bean.put("startTime", a.startTime.substring(0, 16));
            bean.put("endTime", a.endTime.substring(0, 16));
            bean.put("duration", (double) a.duration);
            bean.put("time", money(a.duration / 60.0) + "小时");
        }
        return bean;
    }

    /** Whether the application is in list kind: 1 mine, 2 waiting for me, 3 handled by me, 4 copied to me. */
    private boolean inList(Application a, String me, int kind) {
        switch (kind) {
            case 2:
                Step s = current(a);
                return pending(a) && s != null && s.userId.equals(me);
            case 3:
                for (Step x : a.steps) if (x.userId.equals(me) && x.exStatus >= 2) return true;
                return false;
            case 4:
                return a.cc.contains(me);
            default:
                return a.userId.equals(me);
        }
    }

    private boolean matches(Application a, Request r) {
        if (r.str("time") != null && !a.time.startsWith(r.str("time"))) return false;
        String typeName = r.str("typeName"), projectName = r.str("projectName");
        if (typeName == null && projectName == null) return true;
        if (a.plate == 1) {
            return (typeName == null || typeName.equals(server.common.dictName("bxfylx", a.typeId)))
                    && (projectName == null || a.proId != null && projectName.equals(projectName(a.proId)));
        }
        for (Line l : a.lines) {
            if ((typeName == null || typeName.equals(server.common.dictName("bxfylx", l.typeId)))
                    && (projectName == null || l.proId != null && projectName.equals(projectName(l.proId)))) return true;
        }
        return false;
    }

    private Object list(Request r, int plate, int kind) {
        String me = r.user().id;
        String companyId = r.str("companyId") != null ? r.str("companyId") : r.user().companyId;
        List<Object> list = new ArrayList<>();
        List<Application> all = new ArrayList<>(applications.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Application a = all.get(i);
            if (a.plate != plate || !a.companyId.equals(companyId) || !inList(a, me, kind)) continue;
            if (plate <= 2) {
                if (matches(a, r)) list.add(costTypeBean(a));
            } else {
                list.add(map("id", a.id, "name", title(a), "fullName", name(server, a.companyId, a.userId), "time", a.time, "exStatus", a.exStatus));
            }
        }
        return r.page(list);
    }

    /** CostApplyCopyBean: the approvers in order and the CC list. */
    private Object people(Request r) {
        if (r.str("objectId") == null) return map("examines", new ArrayList<>(), "sendcopys", new ArrayList<>());
        Application a = find(r.str("objectId"), r.num("plate", 0));
        checkMember(server, a.companyId, r.user().id);
        return map("examines", stepBeans(a), "sendcopys", ccBeans(a));
    }

    /** exStatus 2 agree, 3 refuse, 4 transfer to deliverUserId; only the current approver. */
    private Object examine(Request r) {
        Application a = find(r.need("objectId", "申请不存在"), r.num("plate", 0));
        String me = r.user().id;
        if (!pending(a)) throw new SiteServer.Fail("该申请已结束审批");
        Step s = current(a);
        if (s == null || !s.userId.equals(me)) throw new SiteServer.Fail("您不是当前审批人");
        int action = r.num("exStatus", 0);
        if (action == 4) {
            String to = r.need("deliverUserId", "请选择转交人");
            if (!server.companies.isMember(a.companyId, to)) throw new SiteServer.Fail("转交人不是公司成员");
            if (to.equals(a.userId) || to.equals(me)) throw new SiteServer.Fail("不能转交给该成员");
            for (Step x : a.steps) if (x.exStatus <= 1 && x.userId.equals(to)) throw new SiteServer.Fail("该成员已是审批人");
            Step next = new Step();
            next.id = server.newId();
            next.userId = to;
            next.exStatus = 1;
            a.steps.add(a.steps.indexOf(s) + 1, next);
            s.deliverUserId = to;
            tell(to, Messages.APPROVE, a, what(a) + "转交给您审批");
        } else if (action != 2 && action != 3) {
            throw new SiteServer.Fail("审批操作错误");
        }
        s.exStatus = action;
        s.content = r.str("content");
        s.time = SiteServer.now();
        if (action == 3) {
            a.exStatus = REFUSED;
            tell(a.userId, Messages.SYSTEM, a, "您的" + PLATE[a.plate] + "被拒绝");
        } else if (action == 2) {
            Step next = null;
            for (Step x : a.steps) if (x.exStatus == 0) {
                next = x;
                break;
            }
            if (next != null) next.exStatus = 1;
            a.exStatus = next == null ? PASSED : IN_APPROVAL;
            if (next != null) tell(next.userId, Messages.APPROVE, a, what(a) + "待您审批");
            else tell(a.userId, Messages.SYSTEM, a, "您的" + PLATE[a.plate] + "已通过");
        } else {
            a.exStatus = IN_APPROVAL;
        }
        return null;
    }

    private Application pendingOwn(Request r) {
        Application a = find(r.need("objectId", "申请不存在"), r.num("plate", 0));
        if (!a.userId.equals(r.user().id)) throw new SiteServer.Fail("无权限操作");
        if (!pending(a)) throw new SiteServer.Fail("该申请已结束审批");
        return a;
    }

    private Object revoke(Request r) {
        Application a = pendingOwn(r);
        Step s = current(a);
        if (s != null) s.exStatus = 0;
        a.exStatus = REVOKED;
        return null;
    }

    private Object urge(Request r) {
        Application a = pendingOwn(r);
        Step s = current(a);
        long now = System.currentTimeMillis();
        if (s == null) throw new SiteServer.Fail("该申请已结束审批");
        if (now - s.urged < URGE_INTERVAL_MILLIS) throw new SiteServer.Fail("已催办，请稍后再试");
        s.urged = now;
        tell(s.userId, Messages.APPROVE, a, what(a) + "催您审批");
        return null;
    }

    // ---- statistics ----

    /** One passed amount: a cost application, or one line of a reimbursement. */
    private static final class Item {
        final Application a;
        final String typeId, proId, content, time;
        final double money;

        Item(Application a, String typeId, String proId, double money, String content, String time) {
            this.a = a;
            this.typeId = typeId;
            this.proId = proId;
            this.money = money;
            this.content = content;
            this.time = time;
        }
    }

    private List<Item> items(Request r, String companyId, int plate, String userId) {
        List<Item> list = new ArrayList<>();
        String typeName = r.str("typeName"), projectName = r.str("projectName"), time = r.str("time");
        for (Application a : applications.values()) {
            if (a.plate != plate || a.exStatus != PASSED || !a.companyId.equals(companyId) || (userId != null && !a.userId.equals(userId))) continue;
            if (time != null && !a.time.startsWith(time)) continue;
            List<Item> its = new ArrayList<>();
            if (plate == 1) its.add(new Item(a, a.typeId, a.proId, a.money, a.content, a.time));
            else for (Line l : a.lines) its.add(new Item(a, l.typeId, l.proId, l.money, l.content, a.time));
            for (Item i : its) {
                if (typeName != null && !typeName.equals(server.common.dictName("bxfylx", i.typeId))) continue;
                if (projectName != null && (i.proId == null || !projectName.equals(projectName(i.proId)))) continue;
                list.add(i);
            }
        }
        return list;
    }

    private String statsCompany(Request r, int plate) {
        String companyId = r.str("companyId") != null ? r.str("companyId") : r.user().companyId;
        checkMember(server, companyId, r.user().id);
        if (!server.roles.may(companyId, r.user().id, plate == 1 ? "HGHJ_FYSQ" : "HGHJ_FYBX", true)) throw new SiteServer.Fail("无权限查看");
        return companyId;
    }

    /** StatisticalReportBean: the total and its shares by operationType 1 project, 2 month, 3 type. */
    private Object report(Request r) {
        int plate = r.num("type", 1), by = r.num("operationType", 1);
        String companyId = statsCompany(r, plate);
        Map<String, double[]> sums = new LinkedHashMap<>();
        Map<String, Item> firsts = new LinkedHashMap<>();
        double total = 0;
        for (Item i : items(r, companyId, plate, null)) {
            String key = by == 1 ? String.valueOf(i.proId) : by == 2 ? i.time.substring(0, 7) : i.typeId;
            sums.computeIfAbsent(key, k -> new double[1])[0] += i.money;
            firsts.putIfAbsent(key, i);
            total += i.money;
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            Item i = firsts.get(e.getKey());
            String title = by == 1 ? (i.proId == null ? "无项目" : projectName(i.proId)) : by == 2 ? e.getKey() : server.common.dictName("bxfylx", i.typeId);
            list.add(map("typeId", i.typeId, "proId", i.proId, "title", title, "time", i.time.substring(0, 7),
                    "money", (float) e.getValue()[0], "proportion", (float) (e.getValue()[0] * 100 / total)));
        }
        return map("moneyStr", money(total), "list", list);
    }

    /** StatisticsListBean rows: each person's passed total. */
    private Object byPerson(Request r) {
        int plate = r.num("selectType", r.num("type", 1));
        String companyId = statsCompany(r, plate);
        Map<String, Double> sums = new LinkedHashMap<>();
        for (Item i : items(r, companyId, plate, null)) sums.merge(i.a.userId, i.money, Double::sum);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Double> e : sums.entrySet()) {
            list.add(map("id", e.getKey(), "fullName", name(server, companyId, e.getKey()), "moneyStr", money(e.getValue())));
        }
        return r.page(list);
    }

    /** StatisticsUserBean rows: one person's passed amounts. */
    private Object ofPerson(Request r) {
        int plate = r.num("selectType", r.num("type", 1));
        String userId = r.need("userId", "请选择人员");
        String companyId = r.str("companyId") != null ? r.str("companyId") : r.user().companyId;
        if (userId.equals(r.user().id)) checkMember(server, companyId, userId);
        else statsCompany(r, plate);
        List<Object> list = new ArrayList<>();
        for (Item i : items(r, companyId, plate, userId)) {
            list.add(map("title", server.common.dictName("bxfylx", i.typeId), "moneyStr", money(i.money), "time", i.time, "content", i.content));
        }
        return r.page(list);
    }
}
