/*
 * Stand-in server (see SiteServer): a project's progress plans (module HGHJ_JDGL) and its site log
 * (HGHJ_XMRZ); read with the module, written with its edit right. A plan holds nodes; a node's
 * progress is fed back (never lowered, at most 100, with a reason once it is overdue), a plan's
 * progress is the average of its nodes' and the project's the average of its plans'. Days count
 * calendar dates; "differ" days are those left to the planned end (negative: overdue). A log entry
 * is seen by everyone with the module and edited by its author only.
 */
package site.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Schedules {
    public static class Node {
        public String id, proId, parentId, userId, title, planStartTime, planEndTime, actualStartTime, actualEndTime, content, time;
        public int schedule;
    }

    public static class Journal {
        public String id, proId, userId, title, weather, content, time;
        public List<String> userIds = new ArrayList<>();
        public List<Map<String, Object>> files = new ArrayList<>();
    }

    public final Map<String, Node> nodes = new LinkedHashMap<>();
    public final Map<String, Journal> journals = new LinkedHashMap<>();
    private final SiteServer server;

    Schedules(SiteServer s) {
        server = s;
        s.on("project/selectSchedule", this::list);
        s.on("project/insertSchedule", this::add);
        s.on("project/selectScheduleInfo", r -> details(node(r, false)));
        s.on("project/updateSchedule", this::feedback);
        s.on("project/selectProjectJournalList", this::journalList);
        s.on("project/selectProjectJournalInfo", this::journalInfo);
        s.on("project/insertProjectJournal", this::writeJournal);
    }

    // ---- progress ----

    private List<Node> children(String proId, String parentId) {
        List<Node> list = new ArrayList<>();
        for (Node n : nodes.values()) if (n.proId.equals(proId) && n.parentId.equals(parentId)) list.add(n);
        return list;
    }

    private static int average(List<Integer> values) {
        int sum = 0;
        for (int v : values) sum += v;
        return values.isEmpty() ? 0 : sum / values.size();
    }

    public int schedule(Node n) {
        List<Integer> values = new ArrayList<>();
        for (Node c : children(n.proId, n.id)) values.add(schedule(c));
        return values.isEmpty() ? n.schedule : average(values);
    }

    public int totalSchedule(Projects.Project p) {
        List<Integer> values = new ArrayList<>();
        for (Node n : children(p.id, "0")) values.add(schedule(n));
        return average(values);
    }

    private static long t(String time) {
        return Projects.millis(time, "time");
    }

    private int differ(Node n) {
        boolean done = schedule(n) >= 100 && n.actualEndTime != null;
        return Projects.days(done ? t(n.actualEndTime) : System.currentTimeMillis(), t(n.planEndTime));
    }

    /** ProgressDataListBean (a data row, type 0). */
    private Map<String, Object> row(Node n) {
        int schedule = schedule(n);
        return map("id", n.id, "parentId", n.parentId, "proId", n.proId, "title", n.title, "planStartTime", n.planStartTime,
                "planEndTime", n.planEndTime, "actualStartTime", n.actualStartTime, "actualEndTime", n.actualEndTime,
                "schedule", schedule, "scheduleX", schedule + "%", "nodeTotalDays", Projects.days(t(n.planStartTime), t(n.planEndTime)) + 1,
                "nodeDifferDays", differ(n), "type", 0);
    }

    /** Without parentId: PageDataBean of the project's ProgressManageBean (its plans paged); with it: PageBean of the node's children. */
    private Object list(Request r) {
        Projects.Project p = server.projects.need(r, "proId");
        server.projects.check(p, r.user(), "HGHJ_JDGL", false);
        String parentId = r.str("parentId");
        if (parentId != null && (nodes.get(parentId) == null || !nodes.get(parentId).proId.equals(p.id))) throw new SiteServer.Fail("节点不存在");
        List<Object> rows = new ArrayList<>();
        for (Node n : children(p.id, parentId == null ? "0" : parentId)) rows.add(row(n));
        Map<String, Object> page = r.page(rows);
        if (parentId != null) return page;
        Map<String, Object> result = map("proStartTime", p.beginTime, "proEndTime", p.endTime,
                "totalDays", Projects.days(t(p.beginTime), t(p.endTime)) + 1,
                "differDays", Projects.days(System.currentTimeMillis(), t(p.endTime)), "totalSchedule", totalSchedule(p),
                "dataList", page.get("result"));
        return map("result", result, "currentPage", page.get("currentPage"), "endPage", page.get("endPage"));
    }

    private Object add(Request r) {
        Accounts.Account a = r.user();
        Projects.Project p = server.projects.need(r, "proId");
        server.projects.check(p, a, "HGHJ_JDGL", true);
        Node n = new Node();
        n.parentId = r.str("parentId") == null ? "0" : r.str("parentId");
        Node parent = nodes.get(n.parentId);
        if (!n.parentId.equals("0") && (parent == null || !parent.proId.equals(p.id))) throw new SiteServer.Fail("节点不存在");
        n.title = r.need("title", "请填写项目进度名称");
        long start = Projects.millis(r.need("planStartTime", "请选择计划开始时间"), "planStartTime");
        long end = Projects.millis(r.need("PlanEndTime", "请选择计划竣工时间"), "PlanEndTime");
        if (end < start) throw new SiteServer.Fail("计划竣工时间不能早于开始时间");
        n.schedule = r.num("schedule", 0);
        if (n.schedule < 0 || n.schedule > 100) throw new SiteServer.Fail("节点进度不能大于100!");
        n.planStartTime = Projects.time(start);
        n.planEndTime = Projects.time(end);
        n.id = server.newId();
        n.proId = p.id;
        n.userId = a.id;
        n.time = SiteServer.now();
        nodes.put(n.id, n);
        return null;
    }

    private Node node(Request r, boolean edit) {
        Node n = nodes.get(r.need("id", "节点不存在"));
        if (n == null) throw new SiteServer.Fail("节点不存在");
        server.projects.check(server.projects.project(n.proId), r.user(), "HGHJ_JDGL", edit);
        return n;
    }

    /** ScheduleDetailsBean. */
    private Map<String, Object> details(Node n) {
        long now = System.currentTimeMillis();
        int actualDay = n.actualStartTime == null ? 0 : Projects.days(t(n.actualStartTime), n.actualEndTime == null ? now : t(n.actualEndTime)) + 1;
        return map("schedule", schedule(n), "totalDays", Projects.days(t(n.planStartTime), t(n.planEndTime)) + 1, "differDays", differ(n),
                "actualDay", actualDay, "planStartTime", n.planStartTime, "planEndTime", n.planEndTime,
                "actualStartTime", n.actualStartTime, "actualEndTime", n.actualEndTime, "content", n.content);
    }

    private Object feedback(Request r) {
        Node n = node(r, true);
        if (!children(n.proId, n.id).isEmpty()) throw new SiteServer.Fail("该计划的进度由其节点汇总，请在节点中反馈");
        r.need("schedule", "请填写当前项目进度");
        int schedule = r.num("schedule", 0);
        if (schedule > 100) throw new SiteServer.Fail("进度不能大于100!");
        if (schedule < n.schedule) throw new SiteServer.Fail("进度不能小于当前进度");
        long start = Projects.millis(r.need("actualStartTime", "请选择实际开始时间"), "actualStartTime");
        Long end = r.str("actualEndTime") == null ? null : Projects.millis(r.str("actualEndTime"), "actualEndTime");
        if (end != null && end < start) throw new SiteServer.Fail("实际竣工时间不能早于开始时间");
        if (differ(n) < 0 && r.str("content") == null) throw new SiteServer.Fail("请填写超期原因");
        n.schedule = schedule;
        n.actualStartTime = Projects.time(start);
        if (end == null && schedule == 100) end = System.currentTimeMillis();
        n.actualEndTime = end == null ? null : Projects.time(end);
        if (r.str("content") != null) n.content = r.str("content");
        return details(n);
    }

    // ---- site log ----

    private Object journalList(Request r) {
        Accounts.Account a = r.user();
        Projects.Project p = server.projects.need(r, "projectId");
        server.projects.check(p, a, "HGHJ_XMRZ", false);
        List<Object> rows = new ArrayList<>();
        for (Journal j : journals.values()) {
            if (!j.proId.equals(p.id)) continue;
            rows.add(map("id", j.id, "fullName", server.projects.name(p.companyId, j.userId), "time", j.time, "title", j.title,
                    "content", j.content, "num", j.files.size(), "isRelease", j.userId.equals(a.id) ? 2 : 1));
        }
        Collections.reverse(rows);
        return r.page(rows);
    }

    private Journal journal(Request r) {
        Journal j = journals.get(r.need("id", "日志不存在"));
        if (j == null) throw new SiteServer.Fail("日志不存在");
        return j;
    }

    /** JournalDetailsBean. */
    private Object journalInfo(Request r) {
        Journal j = journal(r);
        server.projects.check(server.projects.project(j.proId), r.user(), "HGHJ_XMRZ", false);
        return map("title", j.title, "weather", j.weather, "content", j.content, "files", j.files);
    }

    /** Writes a log entry, or with id edits the user's own. */
    private Object writeJournal(Request r) {
        Accounts.Account a = r.user();
        Journal j;
        if (r.str("id") != null) {
            j = journal(r);
            if (!j.userId.equals(a.id)) throw new SiteServer.Fail("只能编辑自己的日志");
        } else {
            j = new Journal();
            j.proId = server.projects.need(r, r.str("proId") != null ? "proId" : "projectId").id;
            j.userId = a.id;
        }
        Projects.Project p = server.projects.project(j.proId);
        server.projects.check(p, a, "HGHJ_XMRZ", true);
        String title = r.need("title", "请填写日志名称"), weather = r.need("weather", "请选择天气"), content = r.need("content", "请填写内容");
        List<String> userIds = j.id != null && r.str("userIds") == null ? j.userIds : server.projects.members(p.companyId, r.str("userIds"));
        j.files = server.disk.attach(r.str("urls"), a.id, server.projects.name(p.companyId, a.id));
        j.title = title;
        j.weather = weather;
        j.content = content;
        j.userIds = userIds;
        if (j.id == null) {
            j.id = server.newId();
            j.time = SiteServer.now();
            journals.put(j.id, j);
        }
        return null;
    }
}
