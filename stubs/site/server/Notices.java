/*
 * Stand-in server (see SiteServer): company notices, published to departments (and the departments
 * under them) by someone with the notices module (HGHJ_TZGG) with edit, who sees every notice of the
 * company. isRead per user: 1 new (not yet listed for the user; the home page announces these),
 * 0 listed but unread, 2 read (opened).
 */
package site.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Notices {
    public static class Notice {
        public String id, companyId, userId, title, content, time;
        public final List<String> sectionIds = new ArrayList<>(), urls = new ArrayList<>();
        /** User id to 0 listed / 2 read; absent is new. */
        final Map<String, Integer> state = new HashMap<>();
    }

    public final Map<String, Notice> notices = new LinkedHashMap<>();
    private final SiteServer server;

    Notices(SiteServer s) {
        server = s;
        s.on("notice/insert", this::add);
        s.on("notice/noticeList", this::list);
        s.on("notice/noticeInfo", this::info);
    }

    private boolean publisher(String companyId, String userId) {
        return server.roles.may(companyId, userId, "HGHJ_TZGG", true);
    }

    private boolean visible(Notice n, String userId) {
        if (n.userId.equals(userId) || publisher(n.companyId, userId)) return true;
        Companies.Member m = server.companies.member(n.companyId, userId);
        if (m == null) return false;
        for (String sectionId : n.sectionIds) if (Approvals.inSection(server, m.sectionId, sectionId)) return true;
        return false;
    }

    private Object add(Request r) {
        String me = r.user().id;
        String companyId = r.need("companyId", "请选择公司");
        Approvals.checkMember(server, companyId, me);
        if (!publisher(companyId, me)) throw new SiteServer.Fail("无权限操作");
        Notice n = new Notice();
        n.title = r.need("title", "请填写公告标题");
        n.content = r.need("content", "请填写公告内容");
        for (String id : Approvals.split(r.need("sectionIds", "请选择发布范围"))) {
            Companies.Section s = server.companies.section(id);
            if (s == null || !s.companyId.equals(companyId)) throw new SiteServer.Fail("部门不存在");
            n.sectionIds.add(id);
        }
        n.urls.addAll(Approvals.split(r.str("url")));
        n.id = server.newId();
        n.companyId = companyId;
        n.userId = me;
        n.time = SiteServer.now();
        n.state.put(me, 2);
        notices.put(n.id, n);
        for (Companies.Member m : server.companies.members) {
            if (m.companyId.equals(companyId) && !m.userId.equals(me) && visible(n, m.userId)) {
                server.messages.post(m.userId, companyId, Messages.SYSTEM, 4, n.id, "公告：" + n.title, n.content);
            }
        }
        return null;
    }

    /** NoticeListBean. */
    private Map<String, Object> bean(Notice n, String me) {
        Companies.Member m = server.companies.member(n.companyId, n.userId);
        Companies.Section s = m == null ? null : server.companies.section(m.sectionId);
        Roles.Role role = m == null ? null : server.roles.role(m.roleId);
        return map("id", n.id, "title", n.title, "content", n.content, "releaseTime", n.time,
                "sectionName", s == null ? "" : s.title, "stationName", role == null ? "" : role.name,
                "fullName", Approvals.name(server, n.companyId, n.userId), "isRead", n.state.getOrDefault(me, 1),
                "fileList", Approvals.files(server, n.urls));
    }

    private Object list(Request r) {
        String me = r.user().id;
        String companyId = r.str("companyId") != null ? r.str("companyId") : r.user().companyId;
        Approvals.checkMember(server, companyId, me);
        List<Object> list = new ArrayList<>();
        List<Notice> all = new ArrayList<>(notices.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Notice n = all.get(i);
            if (n.companyId.equals(companyId) && visible(n, me)) list.add(bean(n, me));
        }
        Map<String, Object> page = r.page(list);
        for (Object row : (List<?>) page.get("result")) notices.get(((Map<?, ?>) row).get("id")).state.putIfAbsent(me, 0);
        return page;
    }

    private Object info(Request r) {
        String me = r.user().id;
        Notice n = notices.get(r.need("id", "公告不存在"));
        if (n == null) throw new SiteServer.Fail("公告不存在");
        if (!visible(n, me)) throw new SiteServer.Fail("无权查看该公告");
        n.state.put(me, 2);
        return bean(n, me);
    }
}
