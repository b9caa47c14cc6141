/*
 * Stand-in server (see SiteServer): a company's projects, the people pickers draw from, project
 * collections and site cameras. A project belongs to the company it was created in; creating one
 * needs the HGHJ_CJXM module, editing it the details module (HGHJ_XMXQ) with the edit right, and
 * setting its total funds the funds module (HGHJ_ZJGL) with the edit right. A project is under
 * construction (state 1) until its end date has passed (state 2). Cameras are added with
 * addCamera (there is no app call for it); their preview address must be an rtsp:// URL.
 */
package site.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Projects {
    public static class Project {
        public String id, companyId, creatorId, title, describe, beginTime, endTime, address, type, projectFunds, area, createTime;
        public int aId;
        public double lon, lat;
        public List<String> leaderIds = new ArrayList<>(), participantIds = new ArrayList<>();
        public final List<Map<String, Object>> units = new ArrayList<>();

        public int state() {
            return System.currentTimeMillis() > millis(endTime, "endTime") + 24L * 3600 * 1000 - 1 ? 2 : 1;
        }
    }

    public static class Camera {
        public String id, proId, name, img, previewURL;
        /** 0 online, 1 offline. */
        public int status;
    }

    public static class Collect {
        public String userId, objectId, time;
        public int type;
    }

    public final Map<String, Project> projects = new LinkedHashMap<>();
    public final Map<String, Camera> cameras = new LinkedHashMap<>();
    public final List<Collect> collects = new ArrayList<>();
    private final SiteServer server;

    Projects(SiteServer s) {
        server = s;
        s.on("project/selectProjectList", this::list);
        s.on("project/selectProjectInfo", this::info);
        s.on("project/insertProject", this::create);
        s.on("project/updateProject", this::update);
        s.on("company/selectCompanyUserList", this::people);
        s.on("user/selectProjectIsCollect", this::isCollected);
        s.on("user/insertUserConllect", this::collect);
        s.on("camera/list", this::cameraList);
        s.on("camera/selectOne", this::camera);
    }

    // ---- helpers the other modules use ----

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /** A time the app sends (millis or yyyy-MM-dd[ HH:mm[:ss]]) as millis; refuses anything else. */
    public static long millis(String text, String field) {
        if (text != null && text.matches("\\d{9,}")) return Long.parseLong(text);
        if (text != null) {
            for (String p : PATTERNS) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat(p);
                    f.setLenient(false);
                    return f.parse(text.trim()).getTime();
                } catch (ParseException ignored) {
                }
            }
        }
        throw new SiteServer.Fail(field + " 格式错误");
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    /** Whole days from one day to another (by calendar date), e.g. 0 for the same day. */
    public static int days(long from, long to) {
        return (int) Math.floorDiv(startOfDay(to) - startOfDay(from), 24L * 3600 * 1000);
    }

    private static long startOfDay(long t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(t)).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Comma-separated ids, blanks dropped. */
    public static List<String> ids(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) for (String id : text.split(",")) if (!id.trim().isEmpty()) list.add(id.trim());
        return list;
    }

    public Project project(String id) {
        return id == null ? null : projects.get(id);
    }

    public Project need(Request r, String field) {
        Project p = project(r.str(field));
        if (p == null) throw new SiteServer.Fail("项目不存在");
        return p;
    }

    /** Refuses unless the user is in the project's company and, with model set, holds that module (with edit if asked). */
    public void check(Project p, Accounts.Account a, String model, boolean edit) {
        if (!server.companies.isMember(p.companyId, a.id)) throw new SiteServer.Fail("您不是该项目所属公司成员");
        if (model != null && !server.roles.may(p.companyId, a.id, model, edit)) throw new SiteServer.Fail("无权限操作");
    }

    /** The user's name in the company (the name they joined with), else the account's display name. */
    public String name(String companyId, String userId) {
        Companies.Member m = server.companies.member(companyId, userId);
        if (m != null && m.fullName != null && !m.fullName.isEmpty()) return m.fullName;
        Accounts.Account a = server.accounts.byId(userId);
        return a == null ? "" : server.accounts.displayName(a);
    }

    public String names(String companyId, List<String> userIds) {
        List<String> names = new ArrayList<>();
        for (String id : userIds) names.add(name(companyId, id));
        return String.join(",", names);
    }

    /** The ids in text, each of them a member of the company; refuses otherwise. */
    public List<String> members(String companyId, String text) {
        List<String> list = ids(text);
        for (String id : list) if (!server.companies.isMember(companyId, id)) throw new SiteServer.Fail("所选人员不是公司成员");
        return list;
    }

    // ---- projects ----

    /** adcode a lies within area f: the same code, or f a city (xxxx00) or province (xx0000) holding it. */
    static boolean inArea(int a, int f) {
        return a == f || (f % 100 == 0 && a / 100 == f / 100 && f % 10000 != 0) || (f % 10000 == 0 && a / 10000 == f / 10000);
    }

    /** ProjectListBean rows of the company (none for an empty companyId; every company's without one), filtered, newest first. */
    private Object list(Request r) {
        Accounts.Account a = r.user();
        String companyId = r.str("companyId");
        if (companyId == null && r.fields.containsKey("companyId")) return r.page(new ArrayList<>());
        if (companyId != null && !server.companies.isMember(companyId, a.id)) throw new SiteServer.Fail("您不是该公司成员");
        int aId = r.num("aId", 0), state = r.num("state", 0);
        String title = r.str("title"), type = r.str("type");
        List<Object> rows = new ArrayList<>();
        List<Project> all = new ArrayList<>(projects.values());
        Collections.reverse(all);
        for (Project p : all) {
            if (companyId != null && !companyId.equals(p.companyId)) continue;
            if (aId > 0 && !inArea(p.aId, aId)) continue;
            if (state > 0 && p.state() != state) continue;
            if (title != null && !p.title.contains(title)) continue;
            if (type != null && !type.equals(p.type)) continue;
            rows.add(map("id", p.id, "title", p.title, "name", server.common.dictName("gclx", p.type), "address", p.address,
                    "beginTime", p.beginTime, "schedule", server.schedules.totalSchedule(p), "state", p.state(), "aId", p.aId));
        }
        return r.page(rows);
    }

    /** ProjectDetailsBean. */
    private Object info(Request r) {
        r.user();
        Project p = need(r, "id");
        Map<String, Object> bean = map("id", p.id, "title", p.title, "address", p.address, "aId", p.aId, "lon", p.lon, "lat", p.lat,
                "beginTime", p.beginTime, "endTime", p.endTime, "type", p.type, "typeName", server.common.dictName("gclx", p.type),
                "projectFunds", p.projectFunds, "area", p.area, "describe", p.describe, "companyId", p.companyId, "userId", p.creatorId,
                "projectLeaderId", String.join(",", p.leaderIds), "projectLeader", names(p.companyId, p.leaderIds),
                "participantId", String.join(",", p.participantIds), "participant", names(p.companyId, p.participantIds),
                "projectUnits", p.units, "state", p.state(), "status", 0, "time", p.createTime);
        String[] unitFields = {"build", "construction", "superviseUnit"};
        for (Map<String, Object> u : p.units) bean.put(unitFields[((Number) u.get("type")).intValue() - 1], u.get("title"));
        return bean;
    }

    private void setFields(Project p, Request r) {
        String title = r.need("title", "请填写项目名称");
        for (Project x : projects.values())
            if (x != p && x.companyId.equals(p.companyId) && x.title.equals(title)) throw new SiteServer.Fail("项目名称已存在");
        String begin = r.need("beginTime", "请选择项目开始时间"), end = r.need("endTime", "请选择项目结束时间");
        if (millis(end, "endTime") < millis(begin, "beginTime")) throw new SiteServer.Fail("结束时间不能早于开始时间");
        p.lon = r.dbl("lon", 0);
        p.lat = r.dbl("lat", 0);
        if (p.lon == 0 || p.lat == 0) throw new SiteServer.Fail("请选择项目地址");
        p.title = title;
        p.beginTime = time(millis(begin, "beginTime"));
        p.endTime = time(millis(end, "endTime"));
        p.address = r.need("address", "请选择项目地址");
        p.aId = r.num("aId", 0);
        p.type = r.str("type");
        if (p.type != null && server.common.dictName("gclx", p.type).isEmpty()) throw new SiteServer.Fail("工程类型不存在");
        setFunds(p, r);
        p.area = r.str("area");
        p.describe = r.str("describe");
        p.leaderIds = members(p.companyId, r.str("projectLeaderId"));
        p.participantIds = members(p.companyId, r.str("participantId"));
        p.units.clear();
        String unitStr = r.str("unitStr");
        if (unitStr != null) {
            for (String part : unitStr.split("(?<=\\})&(?=\\{)")) {
                JsonObject u = JsonParser.parseString(part).getAsJsonObject();
                int type = u.has("type") ? u.get("type").getAsInt() : 0;
                if (type < 1 || type > 3) throw new SiteServer.Fail("单位类型错误");
                p.units.add(map("type", type, "title", u.get("title").getAsString(),
                        "nickName", u.get("nickName").getAsString(), "phone", u.get("phone").getAsString()));
            }
        }
    }

    private void setFunds(Project p, Request r) {
        String funds = r.str("projectFunds");
        if (funds != null && r.dbl("projectFunds", 0) < 0) throw new SiteServer.Fail("工程造价不能为负数");
        p.projectFunds = funds;
    }

    private Object create(Request r) {
        Accounts.Account a = r.user();
        String companyId = r.need("companyId", "请先加入公司");
        if (!server.roles.may(companyId, a.id, "HGHJ_CJXM", false)) throw new SiteServer.Fail("无权限操作");
        Project p = new Project();
        p.id = server.newId();
        p.companyId = companyId;
        p.creatorId = a.id;
        p.createTime = SiteServer.now();
        setFields(p, r);
        projects.put(p.id, p);
        return null;
    }

    /** With a title the whole project is edited (details module); otherwise only its total funds (funds module). */
    private Object update(Request r) {
        Accounts.Account a = r.user();
        Project p = need(r, "id");
        if (r.str("title") != null) {
            check(p, a, "HGHJ_XMXQ", true);
            setFields(p, r);
        } else {
            check(p, a, "HGHJ_ZJGL", true);
            if (r.str("projectFunds") == null || r.dbl("projectFunds", 0) <= 0) throw new SiteServer.Fail("请填写正确的金额");
            setFunds(p, r);
        }
        return null;
    }

    /** CompanyUserBean rows: the company's members, by name (fullName contains), paged. */
    private Object people(Request r) {
        Accounts.Account a = r.user();
        String companyId = r.str("companyId") != null ? r.str("companyId") : a.companyId;
        if (!server.companies.isMember(companyId, a.id)) throw new SiteServer.Fail("您不是该公司成员");
        String name = r.str("fullName");
        List<Object> rows = new ArrayList<>();
        for (Companies.Member m : server.companies.members) {
            if (!m.companyId.equals(companyId)) continue;
            String fullName = name(companyId, m.userId);
            if (name != null && !fullName.contains(name)) continue;
            Accounts.Account u = server.accounts.byId(m.userId);
            Roles.Role role = server.roles.role(m.roleId);
            rows.add(map("id", u.id, "fullName", fullName, "phone", u.phone, "roleName", role == null ? "" : role.name, "img", u.img, "type", 0));
        }
        return r.page(rows);
    }

    // ---- collections ----

    public Collect collected(String userId, int type, String objectId) {
        for (Collect c : collects) if (c.userId.equals(userId) && c.type == type && c.objectId.equals(objectId)) return c;
        return null;
    }

    /** 1 when the user has collected the project (proId), else 0. */
    private Object isCollected(Request r) {
        return collected(r.user().id, 2, need(r, "proId").id) == null ? 0 : 1;
    }

    /** Collects objectId: type 1 a resource (kept by Resources), 2 a project. */
    private Object collect(Request r) {
        Accounts.Account a = r.user();
        int type = r.num("type", 0);
        String objectId = r.need("objectId", "收藏对象不存在");
        if (type == 2) need(r, "objectId");
        else if (type != 1 || server.resources.visible(objectId, a.id) == null) throw new SiteServer.Fail("收藏对象不存在");
        if (collected(a.id, type, objectId) != null) throw new SiteServer.Fail("已收藏");
        Collect c = new Collect();
        c.userId = a.id;
        c.type = type;
        c.objectId = objectId;
        c.time = SiteServer.now();
        collects.add(c);
        return null;
    }

    // ---- cameras ----

    /** Adds a site camera to a project (there is no app call for it); returns its id. */
    public String addCamera(String proId, String name, String previewURL, boolean online) {
        synchronized (server) {
            if (project(proId) == null) throw new IllegalArgumentException("no project " + proId);
            if (previewURL == null || !previewURL.startsWith("rtsp://")) throw new IllegalArgumentException("not an rtsp URL: " + previewURL);
            Camera c = new Camera();
            c.id = server.newId();
            c.proId = proId;
            c.name = name;
            c.previewURL = previewURL;
            c.status = online ? 0 : 1;
            cameras.put(c.id, c);
            return c.id;
        }
    }

    private Map<String, Object> cameraBean(Camera c, boolean withUrl) {
        return map("id", c.id, "name", c.name, "img", c.img, "status", c.status, "previewURL", withUrl ? c.previewURL : null);
    }

    /** VideoBean rows of the project's cameras (no preview address: camera/selectOne gives it). */
    private Object cameraList(Request r) {
        Project p = need(r, "proId");
        check(p, r.user(), null, false);
        List<Object> rows = new ArrayList<>();
        for (Camera c : cameras.values()) if (c.proId.equals(p.id)) rows.add(cameraBean(c, false));
        return r.page(rows);
    }

    private Object camera(Request r) {
        Camera c = cameras.get(r.need("id", "摄像头不存在"));
        if (c == null) throw new SiteServer.Fail("摄像头不存在");
        check(project(c.proId), r.user(), null, false);
        if (c.status != 0) throw new SiteServer.Fail("摄像头离线");
        return cameraBean(c, true);
    }
}
