/*
 * Stand-in server (see SiteServer): work reports (typeId 1 daily, 2 weekly, 3 monthly, 4 quarterly,
 * 5 yearly) sent to receivers in the company, with files and comments (report news). A receiver
 * opening a report has read it; the author and the receivers may read and comment on it. newsNum
 * counts the comments by others since the user last opened the report. comments(reportId) gives
 * the comment rows (ReportNewsListBean) for whatever lists them.
 */
package site.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static site.server.SiteServer.map;

public class Reports {
    public static class Report {
        public String id, companyId, userId, title, content, projectId, time;
        public int typeId;
        public final List<String> receivers = new ArrayList<>(), urls = new ArrayList<>();
        public final Set<String> readers = new LinkedHashSet<>();
        /** When each user last opened the report. */
        final Map<String, String> seen = new HashMap<>();
    }

    public static class News {
        public String id, reportId, sendId, acceptId, content, time;
    }

    public final Map<String, Report> reports = new LinkedHashMap<>();
    public final List<News> news = new ArrayList<>();
    private final SiteServer server;

    Reports(SiteServer s) {
        server = s;
        s.on("report/insert", this::add);
        s.on("report/sendReport", r -> list(r, true));
        s.on("report/acceptReport", r -> list(r, false));
        s.on("report/reportInfo", this::info);
        s.on("report/insertReportNews", this::comment);
    }

    private Object add(Request r) {
        Accounts.Account a = r.user();
        String companyId = r.need("companyId", "请选择公司");
        Approvals.checkMember(server, companyId, a.id);
        Report x = new Report();
        x.title = r.need("title", "请填写汇报名称");
        x.typeId = r.num("typeId", 0);
        if (x.typeId < 1 || x.typeId > 5) throw new SiteServer.Fail("请选择汇报类型");
        x.content = r.need("content", "请填写内容");
        for (String id : Approvals.split(r.need("acceptList", "请选择汇报接收人"))) {
            if (!server.companies.isMember(companyId, id)) throw new SiteServer.Fail("接收人不是公司成员");
            x.receivers.add(id);
        }
        x.urls.addAll(Approvals.split(r.str("url") != null ? r.str("url") : r.str("urls")));
        x.id = server.newId();
        x.companyId = companyId;
        x.userId = a.id;
        x.projectId = r.str("projectId");
        x.time = SiteServer.now();
        reports.put(x.id, x);
        for (String id : x.receivers) {
            server.messages.post(id, companyId, Messages.SYSTEM, 5, x.id, Approvals.name(server, companyId, a.id) + "的工作汇报", x.title);
        }
        return null;
    }

    private List<String> names(Report x, boolean read) {
        List<String> list = new ArrayList<>();
        for (String id : x.receivers) if (x.readers.contains(id) == read) list.add(Approvals.name(server, x.companyId, id));
        return list;
    }

    /** ReportListBean. */
    private Map<String, Object> bean(Report x, String me) {
        Accounts.Account a = server.accounts.byId(x.userId);
        int newsNum = 0;
        String seen = x.seen.get(me);
        List<String> texts = new ArrayList<>();
        for (News n : news) {
            if (!n.reportId.equals(x.id)) continue;
            texts.add(n.content);
            if (!n.sendId.equals(me) && (seen == null || n.time.compareTo(seen) > 0)) newsNum++;
        }
        List<String> read = names(x, true), unread = names(x, false);
        return map("id", x.id, "companyId", x.companyId, "userId", x.userId, "fullName", Approvals.name(server, x.companyId, x.userId),
                "img", a == null ? null : a.img, "typeId", x.typeId, "title", x.title, "content", x.content, "time", x.time,
                "projectId", x.projectId, "proName", x.projectId == null ? null : server.approvals.projectName(x.projectId),
                "url", String.join(",", x.urls), "reportFileList", Approvals.files(server, x.urls),
                "acceptList", joinNames(x),
                "read", x.readers.contains(me) ? 1 : 0, "readCount", read.size(), "noReadCount", unread.size(),
                "readList", read, "noReadList", unread, "newsNum", newsNum, "news", texts, "status", 0, "weatherId", null);
    }

    private List<String> joinNames(Report x) {
        List<String> list = new ArrayList<>();
        for (String id : x.receivers) list.add(Approvals.name(server, x.companyId, id));
        return list;
    }

    /** Sent (mine) or received reports in the company, newest first. */
    private Object list(Request r, boolean sent) {
        String me = r.user().id;
        String companyId = r.str("companyId") != null ? r.str("companyId") : r.user().companyId;
        List<Object> list = new ArrayList<>();
        List<Report> all = new ArrayList<>(reports.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Report x = all.get(i);
            if (x.companyId.equals(companyId) && (sent ? x.userId.equals(me) : x.receivers.contains(me))) list.add(bean(x, me));
        }
        return r.page(list);
    }

    private Report readable(String id, String me) {
        Report x = id == null ? null : reports.get(id);
        if (x == null) throw new SiteServer.Fail("汇报不存在");
        if (!x.userId.equals(me) && !x.receivers.contains(me)) throw new SiteServer.Fail("无权查看该汇报");
        return x;
    }

    private Object info(Request r) {
        String me = r.user().id;
        Report x = readable(r.need("id", "汇报不存在"), me);
        if (x.receivers.contains(me)) x.readers.add(me);
        Map<String, Object> bean = bean(x, me);
        x.seen.put(me, SiteServer.now());
        return bean;
    }

    private Object comment(Request r) {
        String me = r.user().id;
        if (r.str("sendId") != null && !r.str("sendId").equals(me)) throw new SiteServer.Fail("无权限操作");
        Report x = readable(r.need("reportId", "汇报不存在"), me);
        News n = new News();
        n.id = server.newId();
        n.reportId = x.id;
        n.sendId = me;
        n.acceptId = r.str("userId") != null ? r.str("userId") : x.userId;
        n.content = r.need("content", "请输入评论内容");
        n.time = SiteServer.now();
        news.add(n);
        if (!n.acceptId.equals(me)) {
            server.messages.post(n.acceptId, x.companyId, Messages.SYSTEM, 5, x.id, Approvals.name(server, x.companyId, me) + "评论了汇报", n.content);
        }
        return null;
    }

    /** ReportNewsListBean rows: the report's comments, oldest first (type 1). */
    public List<Object> comments(String reportId) {
        List<Object> list = new ArrayList<>();
        Report x = reports.get(reportId);
        if (x == null) return list;
        for (News n : news) {
            if (!n.reportId.equals(reportId)) continue;
            Accounts.Account s = server.accounts.byId(n.sendId), a = server.accounts.byId(n.acceptId);
            list.add(map("id", n.id, "reportId", n.reportId, "type", 1, "content", n.content, "time", n.time,
                    "sendId", n.sendId, "sName", Approvals.name(server, x.companyId, n.sendId), "sImg", s == null ? null : s.img,
                    "acceptId", n.acceptId, "aName", a == null ? null : Approvals.name(server, x.companyId, n.acceptId),
                    "aImg", a == null ? null : a.img));
        }
        return list;
    }
}
