/*
 * Stand-in server (see SiteServer): a project's records. Supervision (plate 1 safety data, 2
 * safety inspections: module HGHJ_AQJD; 3 quality data, 4 quality inspections: HGHJ_ZLJD),
 * materials (HGHJ_CLGL), contracts (HGHJ_HTGL) and funds (HGHJ_ZJGL). Each list and record is
 * read with its module and added with the module's edit right. A supervision record names the
 * people it is for (userIds); it is seen by its author, those people and the module's editors,
 * and each file keeps whether each of those people has opened or downloaded it. A funds entry of
 * type 2 is an expense, any other type income.
 */
package site.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class ProjectRecords {
    public static class Record {
        public String id, proId, userId, title, content, time;
        /** 1-4 supervision plates, 5 material, 6 contract. */
        public int plate;
        public List<String> userIds = new ArrayList<>();
        public String inspectType, model, enterTime, num;
        /** Inspection or acceptance result: 1 qualified. */
        public int result;
        public List<Map<String, Object>> files = new ArrayList<>();
        /** File id to user id to {opened, downloaded}. */
        public final Map<String, Map<String, int[]>> reads = new LinkedHashMap<>();
    }

    public static class Cost {
        public String id, proId, userId, title, payTime;
        public int type;
        public double money;
    }

    public final Map<String, Record> records = new LinkedHashMap<>();
    public final List<Cost> costs = new ArrayList<>();
    private final SiteServer server;

    ProjectRecords(SiteServer s) {
        server = s;
        s.on("project/insertProjectSupervise", r -> add(r, r.num("plate", 0)));
        s.on("project/selectProjectSuperviseList", this::superviseList);
        s.on("project/selectProjectSuperviseInfo", r -> info(r, 0));
        s.on("project/updateProjectSuperviseRecord", this::fileRead);
        s.on("project/insertProjectMaterial", r -> add(r, 5));
        s.on("project/selectProjectMaterial", this::materialList);
        s.on("project/selectMaterialInfo", r -> info(r, 5));
        s.on("project/insertContract", r -> add(r, 6));
        s.on("project/selectContractList", this::contractList);
        s.on("project/selectContractInfo", r -> info(r, 6));
        s.on("project/insertBuidCost", this::addCost);
        s.on("project/selectCostList", this::costList);
    }

    static String module(int plate) {
        switch (plate) {
            case 1:
            case 2:
                return "HGHJ_AQJD";
            case 3:
            case 4:
                return "HGHJ_ZLJD";
            case 5:
                return "HGHJ_CLGL";
            case 6:
                return "HGHJ_HTGL";
        }
        throw new SiteServer.Fail("板块错误");
    }

    private Object add(Request r, int plate) {
        Accounts.Account a = r.user();
        String model = module(plate);
        Projects.Project p = server.projects.need(r, "proId");
        server.projects.check(p, a, model, true);
        Record x = new Record();
        x.plate = plate;
        x.proId = p.id;
        x.userId = a.id;
        x.title = r.need("title", plate == 5 ? "请填写材料名称" : plate == 6 ? "请填写合同名称" : "请填写资料名称");
        x.content = r.str("content");
        String urls = plate <= 4 ? r.str("urls") : r.str("url");
        if (plate <= 4) {
            x.userIds = server.projects.members(p.companyId, r.need("userIds", plate % 2 == 1 ? "请选择可见范围" : "请选择通知人"));
            if (plate % 2 == 0) {
                x.inspectType = r.need("inspectType", "请选择检查类型");
                x.result = r.num("inspectResult", 1);
            }
        } else if (plate == 5) {
            x.model = r.need("model", "请填写规格型号");
            x.enterTime = Projects.time(Projects.millis(r.need("enterTime", "请选择进场时间"), "enterTime"));
            x.num = r.need("num", "请填写数量");
            if (r.dbl("num", 0) <= 0) throw new SiteServer.Fail("数量须大于0");
            x.result = r.num("type", 1);
        } else if (x.content == null) {
            throw new SiteServer.Fail("请填写情况描述");
        }
        if (urls == null) throw new SiteServer.Fail("请添加文件");
        x.files = server.disk.attach(urls, a.id, server.projects.name(p.companyId, a.id));
        for (Map<String, Object> f : x.files) {
            Map<String, int[]> reads = new LinkedHashMap<>();
            for (String id : x.userIds) reads.put(id, new int[2]);
            x.reads.put((String) f.get("id"), reads);
        }
        x.id = server.newId();
        x.time = SiteServer.now();
        records.put(x.id, x);
        return null;
    }

    private boolean visible(Record x, Projects.Project p, Accounts.Account a) {
        return x.plate > 4 || x.userId.equals(a.id) || x.userIds.contains(a.id) || server.roles.may(p.companyId, a.id, module(x.plate), true);
    }

    /** The project's records of a plate the user may see, newest first. */
    private List<Record> recordsOf(Request r, Projects.Project p, int plate) {
        Accounts.Account a = r.user();
        server.projects.check(p, a, module(plate), false);
        List<Record> list = new ArrayList<>();
        for (Record x : records.values()) if (x.proId.equals(p.id) && x.plate == plate && visible(x, p, a)) list.add(x);
        Collections.reverse(list);
        return list;
    }

    /** SafeListBean rows. */
    private Object rows(Request r, List<Record> list, Projects.Project p) {
        List<Object> rows = new ArrayList<>();
        for (Record x : list)
            rows.add(map("id", x.id, "title", x.title, "time", x.time, "fullName", server.projects.name(p.companyId, x.userId), "type", x.result));
        return r.page(rows);
    }

    private Object superviseList(Request r) {
        Projects.Project p = server.projects.need(r, "proId");
        int plate = r.num("plate", 0);
        if (plate < 1 || plate > 4) throw new SiteServer.Fail("板块错误");
        return rows(r, recordsOf(r, p, plate), p);
    }

    private Object materialList(Request r) {
        Projects.Project p = server.projects.need(r, "proId");
        return rows(r, recordsOf(r, p, 5), p);
    }

    /** MaterialDetailsBean rows, by title (contains). */
    private Object contractList(Request r) {
        Projects.Project p = server.projects.need(r, "proId");
        String title = r.str("title");
        List<Object> rows = new ArrayList<>();
        for (Record x : recordsOf(r, p, 6)) if (title == null || x.title.contains(title)) rows.add(bean(x, p));
        return r.page(rows);
    }

    /** SafeDetailsBean (plates 1-4) or MaterialDetailsBean (5, 6). */
    private Map<String, Object> bean(Record x, Projects.Project p) {
        List<Object> fileList = new ArrayList<>();
        for (Map<String, Object> f : x.files) {
            List<Object> recordList = new ArrayList<>();
            for (Map.Entry<String, int[]> e : x.reads.get((String) f.get("id")).entrySet()) {
                recordList.add(map("userId", e.getKey(), "fullName", server.projects.name(p.companyId, e.getKey()),
                        "isRead", e.getValue()[0], "isDownload", e.getValue()[1]));
            }
            fileList.add(map("file", f, "recordList", recordList));
        }
        Map<String, Object> b = map("id", x.id, "title", x.title, "time", x.time, "fullName", server.projects.name(p.companyId, x.userId),
                "content", x.content, "fileList", fileList);
        if (x.plate <= 4) {
            b.put("inspectType", x.inspectType);
            b.put("inspectResult", x.result);
        } else {
            b.put("model", x.model);
            b.put("enterTime", x.enterTime);
            b.put("num", x.num);
            b.put("type", x.result);
        }
        return b;
    }

    /** plate 0: any supervision plate. */
    private Object info(Request r, int plate) {
        Accounts.Account a = r.user();
        Record x = records.get(r.need("id", "记录不存在"));
        if (x == null || (plate == 0 ? x.plate > 4 : x.plate != plate)) throw new SiteServer.Fail("记录不存在");
        Projects.Project p = server.projects.project(x.proId);
        server.projects.check(p, a, module(x.plate), false);
        if (!visible(x, p, a)) throw new SiteServer.Fail("记录不存在");
        return bean(x, p);
    }

    /** The user opened (type 1) or downloaded (type 2) the file; kept for the people a record names. */
    private Object fileRead(Request r) {
        Accounts.Account a = r.user();
        String fileId = r.need("fileId", "文件不存在");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new SiteServer.Fail("类型错误");
        for (Record x : records.values()) {
            Map<String, int[]> reads = x.reads.get(fileId);
            if (reads == null) continue;
            int[] flags = reads.get(a.id);
            if (flags != null) flags[type - 1] = 1;
            return null;
        }
        throw new SiteServer.Fail("文件不存在");
    }

    // ---- funds ----

    private Object addCost(Request r) {
        Accounts.Account a = r.user();
        Projects.Project p = server.projects.need(r, "proId");
        server.projects.check(p, a, "HGHJ_ZJGL", true);
        Cost c = new Cost();
        c.id = server.newId();
        c.proId = p.id;
        c.userId = a.id;
        c.title = r.need("title", "请填写资金说明");
        c.type = r.num("type", 1);
        r.need("money", "请填写金额");
        c.money = r.dbl("money", 0);
        if (c.money <= 0) throw new SiteServer.Fail("金额须大于0");
        c.payTime = Projects.time(Projects.millis(r.need("payTime", "请选择时间"), "payTime"));
        costs.add(c);
        return null;
    }

    /** PageDataBean of a CostListBean: the project's totals and one page of entries (type 0 all, 2 expenses, 3 income). */
    private Object costList(Request r) {
        Projects.Project p = server.projects.need(r, "proId");
        server.projects.check(p, r.user(), "HGHJ_ZJGL", false);
        int type = r.num("type", 0);
        double income = 0, paid = 0;
        List<Cost> list = new ArrayList<>();
        for (Cost c : costs) {
            if (!c.proId.equals(p.id)) continue;
            if (c.type == 2) paid += c.money;
            else income += c.money;
            if (type == 0 || (type == 2) == (c.type == 2)) list.add(c);
        }
        list.sort((x, y) -> y.payTime.compareTo(x.payTime));
        List<Object> rows = new ArrayList<>();
        for (Cost c : list) rows.add(map("title", c.title, "payTime", c.payTime, "type", c.type, "moneyStr", String.format("%.2f", c.money)));
        Map<String, Object> page = r.page(rows);
        double proMoney = 0;
        try {
            proMoney = p.projectFunds == null ? 0 : Double.parseDouble(p.projectFunds);
        } catch (NumberFormatException ignored) {
        }
        Map<String, Object> result = map("proId", p.id, "type", type, "proMoney", proMoney, "incomeMoney", income, "paidMoney", paid,
                "surplusMoney", income - paid, "advanceMoney", Math.max(0, paid - income), "resultList", page.get("result"));
        return map("result", result, "currentPage", page.get("currentPage"), "endPage", page.get("endPage"));
    }
}
