/*
 * Stand-in server (see SiteServer): a company's work tasks (module HGHJ_GZRW: read with it,
 * created and edited with its edit right). A task has a creator, leaders and participants; the
 * viewer's part is its operationType: 1 creator, 2 leader, 3 participant, 4 creator and leader,
 * 5 creator and participant, 6 all three. States: 1 to accept, 2 under way, 3 to audit, 4 done,
 * 5 refused, 6 revoked. A leader accepts (1) or refuses (2) a task to accept, feeds back progress
 * (4) and completes it (3); a creator who leads it himself skips acceptance and audit. The creator
 * audits a completed task (1 passes it, 2 returns it under way), edits it while it waits to be
 * accepted, urges its leaders and revokes it until it is done; a leader urges the creator's
 * audit. Everyone on the task adds records until it ends. Each step is kept in its process list.
 */
package site.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Tasks {
    public static class Task {
        public String id, companyId, proId, creatorId, title, content, startTime, endTime, workloadUnitId, time;
        public int type, state, schedule;
        public double workload, completeWorkload;
        public List<String> leaderIds = new ArrayList<>(), partakeIds = new ArrayList<>();
        public List<Map<String, Object>> files = new ArrayList<>();
        public final List<Entry> records = new ArrayList<>(), processes = new ArrayList<>();
    }

    public static class Entry {
        public String userId, title, content, time;
        public List<Map<String, Object>> files = new ArrayList<>();
    }

    public final Map<String, Task> tasks = new LinkedHashMap<>();
    private final SiteServer server;

    Tasks(SiteServer s) {
        server = s;
        s.on("company/task/selectTaskList", this::list);
        s.on("company/task/selectTaskInfo", this::info);
        s.on("company/task/insertTask", this::save);
        s.on("company/task/insertRecord", this::record);
        s.on("company/task/insertTaskProcess", this::process);
        s.on("company/task/urge", this::urge);
        s.on("company/task/revoke", this::revoke);
    }

    public static int operationType(Task t, String userId) {
        boolean c = t.creatorId.equals(userId), l = t.leaderIds.contains(userId), p = t.partakeIds.contains(userId);
        if (c) return l && p ? 6 : l ? 4 : p ? 5 : 1;
        return l ? 2 : p ? 3 : 0;
    }

    private Task task(Request r, String field) {
        Task t = tasks.get(r.need(field, "任务不存在"));
        Accounts.Account a = r.user();
        if (t == null || (operationType(t, a.id) == 0 && !server.roles.may(t.companyId, a.id, "HGHJ_GZRW", true)))
            throw new SiteServer.Fail("任务不存在");
        return t;
    }

    private Entry entry(Task t, Accounts.Account a, String title, String content, String urls) {
        Entry e = new Entry();
        e.userId = a.id;
        e.title = title;
        e.content = content;
        e.files = server.disk.attach(urls, a.id, server.projects.name(t.companyId, a.id));
        e.time = SiteServer.now();
        return e;
    }

    private String overdue(Task t) {
        int days = Projects.days(Projects.millis(t.endTime, "endTime"), System.currentTimeMillis());
        return t.state <= 3 && System.currentTimeMillis() > Projects.millis(t.endTime, "endTime") ? "已超期" + Math.max(1, days) + "天" : null;
    }

    /** TaskListBean rows: selectType 1 led by the user, 2 created by the user, 3 taken part in; by state, priority (type) and project. */
    private Object list(Request r) {
        Accounts.Account a = r.user();
        String companyId = r.need("companyId", "请先加入公司");
        if (!server.roles.may(companyId, a.id, "HGHJ_GZRW", false)) throw new SiteServer.Fail("无权限操作");
        int selectType = r.num("selectType", 1), state = r.num("state", 0), type = r.num("type", 0);
        String proId = r.str("proId");
        List<Object> rows = new ArrayList<>();
        for (Task t : tasks.values()) {
            boolean mine = selectType == 1 ? t.leaderIds.contains(a.id) : selectType == 2 ? t.creatorId.equals(a.id) : t.partakeIds.contains(a.id);
            if (!mine || !t.companyId.equals(companyId) || (state > 0 && t.state != state) || (type > 0 && t.type != type)) continue;
            if (proId != null && !proId.equals(t.proId)) continue;
            Projects.Project p = server.projects.project(t.proId);
            rows.add(map("id", t.id, "title", t.title, "content", t.content, "proName", p == null ? "" : p.title,
                    "fullName", server.projects.name(t.companyId, t.creatorId), "startTime", t.startTime, "endTime", t.endTime,
                    "workloadUnit", server.common.dictName("gzldw", t.workloadUnitId), "type", t.type, "schedule", t.schedule,
                    "workload", (int) t.workload, "state", t.state));
        }
        Collections.reverse(rows);
        return r.page(rows);
    }

    private List<Object> entries(Task t, List<Entry> list) {
        List<Object> rows = new ArrayList<>();
        for (Entry e : list) {
            Accounts.Account u = server.accounts.byId(e.userId);
            rows.add(map("img", u == null ? null : u.img, "fullName", server.projects.name(t.companyId, e.userId), "time", e.time,
                    "title", e.title, "content", e.content, "recordFileList", e.files));
        }
        return rows;
    }

    /** TaskDetailsBean as the user sees it. */
    private Object info(Request r) {
        Accounts.Account a = r.user();
        Task t = task(r, "id");
        Projects.Project p = server.projects.project(t.proId);
        List<Object> users = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            for (String id : type == 1 ? t.leaderIds : t.partakeIds) {
                Accounts.Account u = server.accounts.byId(id);
                users.add(map("userId", id, "fullName", server.projects.name(t.companyId, id), "url", u == null ? null : u.img, "type", type));
            }
        }
        List<Object> allFiles = new ArrayList<>(t.files);
        for (Entry e : t.records) allFiles.addAll(e.files);
        for (Entry e : t.processes) allFiles.addAll(e.files);
        return map("id", t.id, "type", t.type, "title", t.title, "startTime", t.startTime, "endTime", t.endTime, "status", 0,
                "operationType", operationType(t, a.id), "proId", t.proId, "proName", p == null ? "" : p.title, "companyId", t.companyId,
                "userId", t.creatorId, "fullName", server.projects.name(t.companyId, t.creatorId), "content", t.content,
                "workloadUnitId", t.workloadUnitId, "workloadUnit", server.common.dictName("gzldw", t.workloadUnitId),
                "workload", (int) t.workload, "completeWorkload", (int) t.completeWorkload, "schedule", t.schedule, "state", t.state,
                "time", t.time, "overdue", overdue(t), "taskUsers", users, "taskFileList", t.files, "fileList", allFiles,
                "recordList", entries(t, t.records), "processList", entries(t, t.processes));
    }

    /** operationType 1 creates a task (also a re-dispatch), 2 edits the task id. */
    private Object save(Request r) {
        Accounts.Account a = r.user();
        String companyId = r.need("companyId", "请先加入公司");
        if (!server.roles.may(companyId, a.id, "HGHJ_GZRW", true)) throw new SiteServer.Fail("无权限操作");
        Task t;
        if (r.num("operationType", 1) == 2) {
            t = task(r, "id");
            if (!t.creatorId.equals(a.id)) throw new SiteServer.Fail("只有创建人可以编辑任务");
            if (t.state != 1) throw new SiteServer.Fail("任务已接受，不能编辑");
        } else {
            t = new Task();
            t.companyId = companyId;
            t.creatorId = a.id;
        }
        if (!t.companyId.equals(companyId)) throw new SiteServer.Fail("任务不存在");
        String title = r.need("title", "请填写任务标题"), content = r.need("content", "请填写任务描述");
        long start = Projects.millis(r.need("startTime", "请选择任务开始时间"), "startTime");
        long end = Projects.millis(r.need("endTime", "请选择任务结束时间"), "endTime");
        if (end < start) throw new SiteServer.Fail("结束时间不能早于开始时间");
        String proId = r.str("proId");
        if (proId != null) {
            Projects.Project p = server.projects.need(r, "proId");
            if (!p.companyId.equals(companyId)) throw new SiteServer.Fail("项目不存在");
        }
        List<String> leaders = server.projects.members(companyId, r.need("leadingUserId", "请选择负责人"));
        LinkedHashSet<String> partake = new LinkedHashSet<>(server.projects.members(companyId, r.str("partakeUserIds")));
        partake.removeAll(leaders);
        double workload = r.dbl("workload", 0);
        String unit = r.str("workloadUnitId");
        if (workload < 0) throw new SiteServer.Fail("请填写正确的工作量");
        if (workload > 0 && (unit == null || server.common.dictName("gzldw", unit).isEmpty())) throw new SiteServer.Fail("请选择单位");
        int type = r.num("type", 2);
        if (type != 1 && type != 2) throw new SiteServer.Fail("请选择优先级");
        List<Map<String, Object>> files = server.disk.attach(r.str("files"), a.id, server.projects.name(companyId, a.id));
        t.title = title;
        t.content = content;
        t.startTime = Projects.time(start);
        t.endTime = Projects.time(end);
        t.proId = proId;
        t.leaderIds = leaders;
        t.partakeIds = new ArrayList<>(partake);
        t.workload = workload;
        t.workloadUnitId = workload > 0 ? unit : null;
        t.type = type;
        t.files = files;
        t.state = leaders.contains(t.creatorId) ? 2 : 1;
        t.processes.add(entry(t, a, t.id == null ? "创建任务" : "编辑任务", null, null));
        if (t.id == null) {
            t.id = server.newId();
            t.time = SiteServer.now();
            tasks.put(t.id, t);
        }
        return null;
    }

    private Object record(Request r) {
        Accounts.Account a = r.user();
        Task t = task(r, "taskId");
        if (operationType(t, a.id) == 0) throw new SiteServer.Fail("您不是该任务成员");
        if (t.state > 3) throw new SiteServer.Fail("任务已结束");
        t.records.add(entry(t, a, r.need("title", "请填写标题"), r.str("content"), r.str("urls")));
        return null;
    }

    /** operationType: 1 accept (or pass the audit), 2 refuse (or return it), 3 complete, 4 progress. */
    private Object process(Request r) {
        Accounts.Account a = r.user();
        Task t = task(r, "taskId");
        boolean leader = t.leaderIds.contains(a.id), creator = t.creatorId.equals(a.id);
        int op = r.num("operationType", 0);
        String title;
        if (t.state == 3 && (op == 1 || op == 2)) {
            if (!creator) throw new SiteServer.Fail("只有创建人可以审核任务");
            if (op == 2 && r.str("content") == null) throw new SiteServer.Fail("请填写审核内容");
            t.state = op == 1 ? 4 : 2;
            title = op == 1 ? "审核通过" : "审核驳回";
        } else {
            if (!leader) throw new SiteServer.Fail("只有负责人可以操作");
            int expected = op == 1 || op == 2 ? 1 : 2;
            if (op < 1 || op > 4) throw new SiteServer.Fail("操作类型错误");
            if (t.state != expected) throw new SiteServer.Fail("当前任务状态不能进行此操作");
            if (op == 1) {
                t.state = 2;
                title = "接受任务";
            } else if (op == 2) {
                if (r.str("content") == null) throw new SiteServer.Fail("请填写拒绝理由");
                t.state = 5;
                title = "拒绝任务";
            } else if (op == 3) {
                t.state = creator ? 4 : 3;
                t.schedule = Math.max(t.schedule, 100);
                t.completeWorkload = Math.max(t.completeWorkload, t.workload);
                title = "完成任务";
            } else {
                if (t.workload > 0) {
                    r.need("completeWorkload", "请填写进度");
                    t.completeWorkload = r.dbl("completeWorkload", 0);
                    if (t.completeWorkload < 0) throw new SiteServer.Fail("请填写正确的进度");
                    t.schedule = (int) (t.completeWorkload * 100 / t.workload);
                } else {
                    int schedule = r.num("schedule", -1);
                    if (schedule < 0 || schedule > 100) throw new SiteServer.Fail("进度须在0-100之间");
                    t.schedule = schedule;
                }
                title = "进度反馈";
            }
        }
        t.processes.add(entry(t, a, title, r.str("content"), r.str("urls")));
        return null;
    }

    /** The creator urges the leaders of a task to accept or under way; a leader urges the creator's audit. */
    private Object urge(Request r) {
        Accounts.Account a = r.user();
        Task t = task(r, "id");
        boolean byCreator = t.creatorId.equals(a.id) && (t.state == 1 || t.state == 2);
        boolean byLeader = t.leaderIds.contains(a.id) && t.state == 3;
        if (!byCreator && !byLeader) throw new SiteServer.Fail("当前任务状态不能催办");
        t.processes.add(entry(t, a, "催办任务", null, null));
        return null;
    }

    private Object revoke(Request r) {
        Accounts.Account a = r.user();
        Task t = task(r, "taskId");
        if (!t.creatorId.equals(a.id)) throw new SiteServer.Fail("只有创建人可以撤销任务");
        if (t.state > 3) throw new SiteServer.Fail("任务已结束，不能撤销");
        t.state = 6;
        t.processes.add(entry(t, a, "撤销任务", null, null));
        return null;
    }
}
