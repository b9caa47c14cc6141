/*
 * Stand-in server (see SiteServer): attendance rules, punches and statistics. A rule (type 1 office,
 * one per company; 2 project; 3 other) holds weekdays ("1".."7", Monday 1), on/off-duty times
 * (HH:mm:ss), a place with a range in metres and its people; a person belongs to one rule. The
 * clock punch (type 0) is refused without a rule, on a day off, or (when lat/lon come with it)
 * out of range; the first is on duty (late after the start time), later ones set the off-duty
 * time (early before the end time). A field punch (type 1, no rule needed) is a separate record
 * with its address and note (content).
 * A workday's statuses (dictionary kqzt): 1 normal, 2 late, 3 early, 4 a punch missing, 5 absent,
 * 6 field, 7 on approved leave; 8 asks for all. Managing rules needs the punch module (HGHJ_DWDQ)
 * with edit; the company's figures need the statistics module (HGHJ_KQTJ).
 */
package site.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static site.server.SiteServer.map;

public class Attendance {
    public static final int NORMAL = 1, LATE = 2, EARLY = 3, LACK = 4, ABSENT = 5, FIELD = 6, LEAVE = 7, ALL = 8;
    static final String[] STATUS = {"", "正常", "迟到", "早退", "缺卡", "旷工", "外勤", "请假", "全部"};
    private static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static class Rule {
        public String id, companyId, title, pId, week, startTime, endTime, address, createTime;
        public int type, range;
        public double lon, lat;
        public final List<String> persons = new ArrayList<>();
    }

    public static class Punch {
        public String id, companyId, userId, ruleId, day, startTime, endTime, address, endAddress, comment, ruleStartTime, ruleEndTime;
        public int type, late, early;
    }

    /** One person's workday: the statuses it has, with minutes late / early and the leave it falls in. */
    static class Day {
        final String userId, day;
        final Rule rule;
        final Set<Integer> statuses = new LinkedHashSet<>();
        int lateMinutes, earlyMinutes;
        String leaveId;

        Day(String userId, String day, Rule rule) {
            this.userId = userId;
            this.day = day;
            this.rule = rule;
        }

        boolean abnormal() {
            for (int s : statuses) if (s >= LATE && s <= ABSENT) return true;
            return false;
        }
    }

    public final Map<String, Rule> rules = new LinkedHashMap<>();
    public final List<Punch> punches = new ArrayList<>();
    private final SiteServer server;

    Attendance(SiteServer s) {
        server = s;
        s.on("attendance/todayAttendance", this::today);
        s.on("attendance/insertOnce", this::punch);
        s.on("attendance/updateAfternoon", this::offDuty);
        s.on("attendance/dateList", this::dayRecords);
        s.on("attendance/selectAttendanceListAndroid", this::myMonth);
        s.on("attendance/selectOneDayAndroid", this::companyFigures);
        s.on("attendance/selectOneMonthInfo", this::details);
        s.on("attendance/selectOfficeRule", this::officeRule);
        s.on("attendance/selectRuleList", this::ruleList);
        s.on("attendance/selectRuleInfo", this::ruleInfo);
        s.on("attendance/insertRuleOnce", r -> saveRule(r, null));
        s.on("attendance/updateRule", r -> saveRule(r, rule(r.need("id", "考勤规则不存在"))));
        s.on("attendance/selectUserAttendanceRule", this::people);
    }

    private static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new SiteServer.Fail("时间格式错误");
        }
    }

    /** ISO weekday (Monday 1 .. Sunday 7) of a yyyy-MM-dd day. */
    static int weekday(String day) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy-MM-dd", day));
        return (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    static boolean isWorkday(Rule rule, String day) {
        return Arrays.asList(rule.week.split(",")).contains(String.valueOf(weekday(day)));
    }

    private static int minutesBetween(String from, String to) {
        return (int) ((parse("yyyy-MM-dd HH:mm:ss", to).getTime() - parse("yyyy-MM-dd HH:mm:ss", from).getTime()) / 60000);
    }

    private Rule rule(String id) {
        Rule rule = id == null ? null : rules.get(id);
        if (rule == null) throw new SiteServer.Fail("考勤规则不存在");
        return rule;
    }

    /** The rule a person keeps in the company, or null. */
    public Rule ruleOf(String companyId, String userId) {
        for (Rule rule : rules.values()) if (rule.companyId.equals(companyId) && rule.persons.contains(userId)) return rule;
        return null;
    }

    private String companyOf(Request r) {
        String companyId = r.str("companyId") != null ? r.str("companyId") : r.str("CompanyId");
        if (companyId == null) companyId = r.user().companyId;
        Approvals.checkMember(server, companyId, r.user().id);
        return companyId;
    }

    /** The person asked about: userId if given, which needs the statistics module when it is someone else. */
    private String personOf(Request r, String companyId) {
        String self = r.user().id, userId = r.str("userId");
        if (userId == null || userId.equals(self)) return self;
        if (!server.roles.may(companyId, self, "HGHJ_KQTJ", false)) throw new SiteServer.Fail("无权限查看");
        return userId;
    }

    private Punch clockRecord(String companyId, String userId, String day) {
        for (Punch p : punches) if (p.type == 0 && p.companyId.equals(companyId) && p.userId.equals(userId) && p.day.equals(day)) return p;
        return null;
    }

    private List<Punch> records(String companyId, String userId, String day) {
        List<Punch> list = new ArrayList<>();
        Punch clock = clockRecord(companyId, userId, day);
        if (clock != null) list.add(clock);
        for (Punch p : punches) if (p.type == 1 && p.companyId.equals(companyId) && p.userId.equals(userId) && p.day.equals(day)) list.add(p);
        return list;
    }

    private Map<String, Object> ruleBean(Rule rule) {
        if (rule == null) return null;
        return map("id", rule.id, "title", rule.title, "pId", rule.pId, "week", rule.week, "startTime", rule.startTime,
                "endTime", rule.endTime, "personList", String.join(",", rule.persons), "address", rule.address,
                "lon", rule.lon, "lat", rule.lat, "range", rule.range);
    }

    private Map<String, Object> punchBean(Punch p) {
        if (p == null) return null;
        Companies.Member m = server.companies.member(p.companyId, p.userId);
        Accounts.Account a = server.accounts.byId(p.userId);
        Day d = dayOf(p.companyId, p.userId, p.day);
        return map("id", p.id, "companyId", p.companyId, "userId", p.userId, "fullName", Approvals.name(server, p.companyId, p.userId),
                "img", a == null ? null : a.img, "sectionId", m == null ? null : m.sectionId, "type", p.type,
                "time", p.day, "month", p.day.substring(0, 7), "startTime", p.startTime, "endTime", p.endTime,
                "address", p.address, "endAddress", p.endAddress, "addressTime", p.type == 1 ? p.address : null,
                "comment", p.comment, "ruleStartTime", p.ruleStartTime, "ruleEndTime", p.ruleEndTime,
                "late", p.late, "early", p.early, "lack", d != null && d.statuses.contains(LACK) ? 1 : 0,
                "anomalous", d != null && d.abnormal() ? 1 : 0, "updateNum", 0, "timeSlot", null);
    }

    /** TodayAttendanceBean: the rule, today's clock record and the day's status so far. */
    private Map<String, Object> todayBean(String companyId, String userId) {
        String day = fmt("yyyy-MM-dd", new Date());
        Rule rule = ruleOf(companyId, userId);
        String result = "";
        if (rule != null && !isWorkday(rule, day)) result = "休息日";
        else if (clockRecord(companyId, userId, day) != null) {
            Day d = dayOf(companyId, userId, day);
            StringBuilder sb = new StringBuilder();
            for (int s : d.statuses) sb.append(sb.length() > 0 ? "," : "").append(STATUS[s]);
            result = sb.toString();
        }
        return map("rule", ruleBean(rule), "attendances", punchBean(clockRecord(companyId, userId, day)), "resultName", result);
    }

    private Object today(Request r) {
        String companyId = companyOf(r);
        return todayBean(companyId, r.user().id);
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private Object punch(Request r) {
        String companyId = companyOf(r);
        String userId = r.user().id;
        Rule rule = ruleOf(companyId, userId);
        int type = r.num("type", 0);
        if (rule == null && type != 1) throw new SiteServer.Fail("未设置考勤规则");
        Date now = new Date();
        String day = fmt("yyyy-MM-dd", now);
        Punch p = new Punch();
        p.id = server.newId();
        p.companyId = companyId;
        p.userId = userId;
        p.ruleId = rule == null ? null : rule.id;
        p.day = day;
        p.startTime = fmt("yyyy-MM-dd HH:mm:ss", now);
        p.ruleStartTime = rule == null ? null : rule.startTime;
        p.ruleEndTime = rule == null ? null : rule.endTime;
        p.type = type;
        if (p.type == 1) {
            p.address = r.need("addressTime", "未获取到位置信息");
            p.comment = r.str("content") != null ? r.str("content") : r.str("comment");
        } else {
            if (!isWorkday(rule, day)) throw new SiteServer.Fail("今天不是考勤日");
            if (r.str("lat") != null && r.str("lon") != null
                    && distance(r.dbl("lat", 0), r.dbl("lon", 0), rule.lat, rule.lon) > rule.range) {
                throw new SiteServer.Fail("不在考勤范围内");
            }
            if (clockRecord(companyId, userId, day) != null) throw new SiteServer.Fail("今日已打上班卡");
            p.address = r.need("address", "未获取到位置信息");
            p.late = p.startTime.compareTo(day + " " + rule.startTime) > 0 ? 1 : 0;
        }
        punches.add(p);
        Map<String, Object> bean = todayBean(companyId, userId);
        if (p.type == 1) bean.put("attendances", punchBean(p));
        return bean;
    }

    private Object offDuty(Request r) {
        Punch p = null;
        for (Punch x : punches) if (x.id.equals(r.need("id", "请先打上班卡"))) p = x;
        if (p == null || p.type != 0 || !p.userId.equals(r.user().id)) throw new SiteServer.Fail("考勤记录不存在");
        Date now = new Date();
        if (!p.day.equals(fmt("yyyy-MM-dd", now))) throw new SiteServer.Fail("只能更新今天的考勤");
        Rule rule = rules.get(p.ruleId);
        if (rule != null && r.str("lat") != null && r.str("lon") != null
                && distance(r.dbl("lat", 0), r.dbl("lon", 0), rule.lat, rule.lon) > rule.range) {
            throw new SiteServer.Fail("不在考勤范围内");
        }
        p.endTime = fmt("yyyy-MM-dd HH:mm:ss", now);
        p.endAddress = r.need("endAddress", "未获取到位置信息");
        p.early = p.endTime.compareTo(p.day + " " + p.ruleEndTime) < 0 ? 1 : 0;
        return todayBean(p.companyId, p.userId);
    }

    /** The person's workday under their rule, or null when it is no workday (off day, future, before the rule). */
    Day dayOf(String companyId, String userId, String day) {
        Rule rule = ruleOf(companyId, userId);
        Date now = new Date();
        String today = fmt("yyyy-MM-dd", now), clockNow = fmt("HH:mm:ss", now);
        if (rule == null || day.compareTo(today) > 0 || day.compareTo(rule.createTime.substring(0, 10)) < 0 || !isWorkday(rule, day)) {
            return null;
        }
        Day d = new Day(userId, day, rule);
        boolean over = day.compareTo(today) < 0 || clockNow.compareTo(rule.endTime) >= 0;
        boolean started = day.compareTo(today) < 0 || clockNow.compareTo(rule.startTime) >= 0;
        Punch clock = clockRecord(companyId, userId, day);
        d.leaveId = server.approvals.leaveOn(companyId, userId, day + " " + rule.startTime, day + " " + rule.endTime);
        if (clock != null) {
            if (clock.late == 1) {
                d.statuses.add(LATE);
                d.lateMinutes = minutesBetween(day + " " + clock.ruleStartTime, clock.startTime);
            }
            if (clock.endTime != null && clock.early == 1) {
                d.statuses.add(EARLY);
                d.earlyMinutes = minutesBetween(clock.endTime, day + " " + clock.ruleEndTime);
            }
            if (clock.endTime == null && over && d.leaveId == null) d.statuses.add(LACK);
            if (d.statuses.isEmpty()) d.statuses.add(NORMAL);
        } else if (!records(companyId, userId, day).isEmpty()) {
            d.statuses.add(FIELD);
        } else if (d.leaveId != null) {
            d.statuses.add(LEAVE);
        } else if (over) {
            d.statuses.add(ABSENT);
        } else if (started) {
            d.statuses.add(LACK);
        } else {
            return null;
        }
        return d;
    }

    private Object dayRecords(Request r) {
        String companyId = companyOf(r);
        String userId = personOf(r, companyId);
        String day = fmt("yyyy-MM-dd", parse("yyyy-MM-dd", r.need("time", "请选择日期")));
        List<Object> list = new ArrayList<>();
        for (Punch p : records(companyId, userId, day)) list.add(punchBean(p));
        return list;
    }

    /** The days from..to (yyyy-MM-dd, inclusive), up to today. */
    private static List<String> days(String from, String to) {
        List<String> list = new ArrayList<>();
        String today = fmt("yyyy-MM-dd", new Date());
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy-MM-dd", from));
        for (String d = from; d.compareTo(to) <= 0 && d.compareTo(today) <= 0; ) {
            list.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
            d = fmt("yyyy-MM-dd", c.getTime());
        }
        return list;
    }

    /** The period asked for: num 10 one day, 7 the day's month, 8 day..endDay. */
    private static String[] period(Request r, String dayField) {
        String text = r.need(dayField, "请选择日期");
        String given = fmt("yyyy-MM-dd", parse("yyyy-MM-dd", text.length() >= 10 ? text.substring(0, 10) : text.substring(0, 7) + "-01"));
        switch (r.num("num", 10)) {
            case 7:
                return new String[]{given.substring(0, 7) + "-01", fmt("yyyy-MM-dd", lastDay(given.substring(0, 7)))};
            case 8:
                return new String[]{given, r.str("endDay") == null ? given : r.str("endDay").substring(0, 10)};
            default:
                return new String[]{given, given};
        }
    }

    private List<Object> statusCells(Map<Integer, Integer> counts) {
        List<Object> cells = new ArrayList<>();
        for (int s = NORMAL; s <= LEAVE; s++) {
            cells.add(map("type", 0, "kqzt", s, "name", STATUS[s], "num", counts.getOrDefault(s, 0)));
        }
        return cells;
    }

    /** MoneyListBean: the person's month, in days. */
    private Object myMonth(Request r) {
        String companyId = companyOf(r);
        String userId = personOf(r, companyId);
        String month = r.need("month", "请选择月份").substring(0, 7);
        String[] range = {month + "-01", fmt("yyyy-MM-dd", lastDay(month))};
        int normal = 0, abnormal = 0;
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        List<Object> marks = new ArrayList<>();
        for (String day : days(range[0], range[1])) {
            Day d = dayOf(companyId, userId, day);
            if (d == null) continue;
            if (d.abnormal()) abnormal++;
            else normal++;
            for (int s : d.statuses) counts.merge(s, 1, Integer::sum);
            marks.add(map("time", day + " 00:00:00", "red", d.abnormal() ? 1 : 0));
        }
        return map("normalNum", normal, "abnormalNum", abnormal, "attendanceList", marks, "attendanceStateList", statusCells(counts));
    }

    private static Date lastDay(String month) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse("yyyy-MM", month));
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTime();
    }

    private void checkStatistics(String companyId, String userId) {
        if (!server.roles.may(companyId, userId, "HGHJ_KQTJ", false)) throw new SiteServer.Fail("无权限查看");
    }

    /** CompanyAttendBean: people by status over the period, for the company and for each rule. */
    private Object companyFigures(Request r) {
        String companyId = companyOf(r);
        checkStatistics(companyId, r.user().id);
        String[] range = period(r, "day");
        Map<Integer, Integer> all = new LinkedHashMap<>();
        int normal = 0, abnormal = 0;
        List<Object> groups = new ArrayList<>();
        for (Rule rule : rules.values()) {
            if (!rule.companyId.equals(companyId)) continue;
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (String userId : rule.persons) {
                Set<Integer> statuses = new LinkedHashSet<>();
                boolean bad = false;
                for (String day : days(range[0], range[1])) {
                    Day d = dayOf(companyId, userId, day);
                    if (d == null) continue;
                    statuses.addAll(d.statuses);
                    bad |= d.abnormal();
                }
                if (statuses.isEmpty()) continue;
                if (bad) abnormal++;
                else normal++;
                for (int s : statuses) {
                    counts.merge(s, 1, Integer::sum);
                    all.merge(s, 1, Integer::sum);
                }
            }
            groups.add(map("ruleId", rule.id, "title", rule.title, "newList", statusCells(counts)));
        }
        return map("map", map("normalNum", normal, "abnormalNum", abnormal, "resultList", statusCells(all)), "list", groups);
    }

    private String show(Day d, boolean withDay) {
        StringBuilder sb = new StringBuilder(withDay ? d.day.substring(5) + " " : "");
        for (int s : d.statuses) {
            sb.append(STATUS[s]);
            if (s == LATE) sb.append(d.lateMinutes).append("分钟");
            if (s == EARLY) sb.append(d.earlyMinutes).append("分钟");
            sb.append(' ');
        }
        return sb.toString().trim();
    }

    /** AttendDetailsBean rows: one per person and workday with the status asked for (kqzt; 0 or 8 for all). */
    private Object details(Request r) {
        String companyId = companyOf(r);
        String self = r.user().id;
        String userId = r.str("userId");
        if (userId == null || !userId.equals(self)) checkStatistics(companyId, self);
        String[] range = period(r, "day");
        int kqzt = r.num("kqzt", 0);
        List<Object> list = new ArrayList<>();
        for (Rule rule : rules.values()) {
            if (!rule.companyId.equals(companyId) || (r.str("ruleId") != null && !rule.id.equals(r.str("ruleId")))) continue;
            for (String person : rule.persons) {
                Companies.Member m = server.companies.member(companyId, person);
                if (userId != null && !person.equals(userId)) continue;
                if (r.str("sectionId") != null && (m == null || !Approvals.inSection(server, m.sectionId, r.str("sectionId")))) continue;
                Accounts.Account a = server.accounts.byId(person);
                for (String day : days(range[0], range[1])) {
                    Day d = dayOf(companyId, person, day);
                    if (d == null || (kqzt != 0 && kqzt != ALL && !d.statuses.contains(kqzt))) continue;
                    StringBuilder names = new StringBuilder();
                    for (int s : d.statuses) names.append(names.length() > 0 ? "," : "").append(STATUS[s]);
                    list.add(map("id", person + "_" + day, "userId", person, "fullName", Approvals.name(server, companyId, person),
                            "img", a == null ? null : a.img, "companyId", companyId, "ruleId", rule.id, "title", rule.title,
                            "sectionId", m == null ? null : m.sectionId, "time", day, "type", d.statuses.iterator().next(),
                            "late", d.statuses.contains(LATE) ? 1 : 0, "early", d.statuses.contains(EARLY) ? 1 : 0,
                            "lack", d.statuses.contains(LACK) ? 1 : 0, "anomalous", d.abnormal() ? 1 : 0,
                            "lateTime", d.lateMinutes, "earlyTime", d.earlyMinutes, "leaveId", d.leaveId,
                            "name", names.toString(), "show", show(d, !range[0].equals(range[1]) && userId == null)));
                }
            }
        }
        return r.page(list);
    }

    private void checkRuleManager(String companyId, String userId) {
        if (!server.roles.may(companyId, userId, "HGHJ_DWDQ", true)) throw new SiteServer.Fail("无权限操作");
    }

    /** The office rule's id, or null when the company has none yet. */
    private Object officeRule(Request r) {
        String companyId = companyOf(r);
        for (Rule rule : rules.values()) if (rule.companyId.equals(companyId) && rule.type == 1) return rule.id;
        return null;
    }

    private String weekText(String week) {
        StringBuilder sb = new StringBuilder();
        for (String w : week.split(",")) sb.append(sb.length() > 0 ? "," : "").append(WEEK[Integer.parseInt(w)]);
        return sb.toString();
    }

    private Object ruleList(Request r) {
        String companyId = companyOf(r);
        int type = r.num("type", 0);
        List<Object> list = new ArrayList<>();
        for (Rule rule : rules.values()) {
            if (!rule.companyId.equals(companyId) || (type != 0 && rule.type != type)) continue;
            list.add(map("id", rule.id, "companyId", companyId, "title", rule.title, "recyType", rule.type,
                    "week", weekText(rule.week) + " " + rule.startTime.substring(0, 5) + "-" + rule.endTime.substring(0, 5)));
        }
        return r.page(list);
    }

    /** AttendancesSetBean: the rule and its people's names. */
    private Object ruleInfo(Request r) {
        String companyId = companyOf(r);
        Rule rule = rule(r.need("id", "考勤规则不存在"));
        if (!rule.companyId.equals(companyId)) throw new SiteServer.Fail("考勤规则不存在");
        List<String> names = new ArrayList<>();
        for (String userId : rule.persons) names.add(Approvals.name(server, companyId, userId));
        return map("ruleInfo", ruleBean(rule), "userName", String.join(",", names));
    }

    private static String time(String text, String msg) {
        if (text == null) throw new SiteServer.Fail(msg);
        if (text.matches("\\d{1,2}:\\d{2}")) text = text + ":00";
        return fmt("HH:mm:ss", parse("HH:mm:ss", text));
    }

    private Object saveRule(Request r, Rule old) {
        String companyId = r.need("companyId", "请选择公司");
        Approvals.checkMember(server, companyId, r.user().id);
        checkRuleManager(companyId, r.user().id);
        if (old != null && !old.companyId.equals(companyId)) throw new SiteServer.Fail("考勤规则不存在");
        int type = old != null ? old.type : r.num("type", 0);
        if (type < 1 || type > 3) throw new SiteServer.Fail("考勤类型错误");
        if (old == null && type == 1) {
            for (Rule x : rules.values()) if (x.companyId.equals(companyId) && x.type == 1) throw new SiteServer.Fail("办公室考勤已存在");
        }
        String title = r.need("title", type == 2 ? "请选择考勤项目" : "请输入考勤名称");
        String pId = r.str("pId");
        if (type == 2 && pId == null) throw new SiteServer.Fail("请选择考勤项目");
        Set<String> week = new java.util.TreeSet<>();
        for (String w : r.need("week", "请选择考勤时间").split(",")) {
            if (!w.trim().matches("[1-7]")) throw new SiteServer.Fail("考勤时间格式错误");
            week.add(w.trim());
        }
        String start = time(r.str("startTime"), "请选择上班时间"), end = time(r.str("endTime"), "请选择下班时间");
        if (start.compareTo(end) >= 0) throw new SiteServer.Fail("下班时间须晚于上班时间");
        String address = r.need("address", "请选择考勤地址");
        double lon = r.dbl("lon", 0), lat = r.dbl("lat", 0);
        if (lon == 0 || lat == 0) throw new SiteServer.Fail("请选择考勤地址");
        String rangeText = r.need("range", "请选择考勤范围").replaceAll("[^0-9]", "");
        int range = rangeText.isEmpty() ? 0 : Integer.parseInt(rangeText);
        if (range <= 0) throw new SiteServer.Fail("考勤范围格式错误");
        List<String> persons = new ArrayList<>();
        for (String id : r.need("personList", "请选择考勤人员").split(",")) {
            id = id.trim();
            if (id.isEmpty() || persons.contains(id)) continue;
            if (!server.companies.isMember(companyId, id)) throw new SiteServer.Fail("考勤人员不是公司成员");
            Rule other = ruleOf(companyId, id);
            if (other != null && other != old) throw new SiteServer.Fail(Approvals.name(server, companyId, id) + "已在考勤“" + other.title + "”中");
            persons.add(id);
        }
        if (persons.isEmpty()) throw new SiteServer.Fail("请选择考勤人员");
        for (Rule x : rules.values()) {
            if (x != old && x.companyId.equals(companyId) && x.title.equals(title)) throw new SiteServer.Fail("考勤名称已存在");
        }
        Rule rule = old;
        if (rule == null) {
            rule = new Rule();
            rule.id = server.newId();
            rule.companyId = companyId;
            rule.type = type;
            rule.createTime = SiteServer.now();
            rules.put(rule.id, rule);
        }
        rule.title = title;
        rule.pId = pId;
        rule.week = String.join(",", week);
        rule.startTime = start;
        rule.endTime = end;
        rule.address = address;
        rule.lon = lon;
        rule.lat = lat;
        rule.range = range;
        rule.persons.clear();
        rule.persons.addAll(persons);
        return null;
    }

    /** AttendanceUserBean rows: the company's people; existence 1 in another rule, 2 in this one. */
    private Object people(Request r) {
        String companyId = companyOf(r);
        String name = r.str("fullName");
        String ruleId = r.str("ruleId");
        List<Object> list = new ArrayList<>();
        for (Companies.Member m : server.companies.members) {
            if (!m.companyId.equals(companyId)) continue;
            String fullName = Approvals.name(server, companyId, m.userId);
            if (name != null && !fullName.contains(name)) continue;
            Rule rule = ruleOf(companyId, m.userId);
            int existence = rule == null ? 0 : rule.id.equals(ruleId) ? 2 : 1;
            list.add(map("id", m.userId, "fullName", fullName, "existence", existence, "selectType", 0));
        }
        return r.page(list);
    }
}
