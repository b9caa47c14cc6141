/*
 * Stand-in server (see SiteServer): the message box. Other modules post a message to a user with
 * post(): source 1 to-do, 2 system, 3 CC, 4 to approve; plate says what objectId opens (2/3
 * supervision, 4 notice, 5 report, 6 log, 7 resource, 8 join requests, 9 company, 10-13
 * applications, 15 task; 0 nothing). A message is unread (read 2) until its receiver marks it
 * read (read 1).
 */
package site.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Messages {
    public static final int TODO = 1, SYSTEM = 2, CC = 3, APPROVE = 4;

    public static class Message {
        public String id, userId, companyId, objectId, title, content, time;
        public int source, plate, read = 2;
    }

    public final List<Message> messages = new ArrayList<>();
    private final SiteServer server;

    Messages(SiteServer s) {
        server = s;
        s.on("news/selectNewsIndex", this::box);
        s.on("news/newsList", this::list);
        s.on("news/updatRead", this::read);
        s.on("news/selectNewsIndexCount", this::counts);
    }

    public Message post(String userId, int source, int plate, String objectId, String title) {
        return post(userId, "", source, plate, objectId, title, "");
    }

    /** Posts a message to userId; companyId ("" for none) is what plates 8 and 9 open. */
    public Message post(String userId, String companyId, int source, int plate, String objectId, String title, String content) {
        Message m = new Message();
        m.id = server.newId();
        m.userId = userId;
        m.companyId = companyId == null ? "" : companyId;
        m.source = source;
        m.plate = plate;
        m.objectId = objectId;
        m.title = title;
        m.content = content == null ? "" : content;
        m.time = SiteServer.now();
        messages.add(m);
        return m;
    }

    /** The user's messages of a source (0 any), in a company when companyId is given, newest first. */
    public List<Message> of(String userId, int source, String companyId) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.userId.equals(userId) && (source == 0 || m.source == source)
                    && (companyId == null || companyId.equals(m.companyId))) list.add(m);
        }
        return list;
    }

    private static int unread(List<Message> list) {
        int n = 0;
        for (Message m : list) if (m.read == 2) n++;
        return n;
    }

    /** MessageListBean; acceptId is the message's own id (what updatRead takes). */
    private static Map<String, Object> bean(Message m) {
        return map("acceptId", m.id, "objectId", m.objectId, "companyId", m.companyId, "title", m.title,
                "content", m.content, "time", m.time, "plate", m.plate, "read", m.read);
    }

    /** MessageBean rows in the box's fixed order: to approve, to-do, CC, system. */
    private Object box(Request r) {
        String userId = r.user().id;
        List<Object> rows = new ArrayList<>();
        for (int source : new int[]{APPROVE, TODO, CC, SYSTEM}) {
            List<Message> list = of(userId, source, null);
            rows.add(map("object", list.isEmpty() ? null : bean(list.get(0)), "num", unread(list)));
        }
        return rows;
    }

    private Object list(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Message m : of(r.user().id, r.num("source", 0), r.str("companyId"))) rows.add(bean(m));
        return r.page(rows);
    }

    private Object read(Request r) {
        String id = r.need("id", "消息不存在");
        for (Message m : messages) {
            if (!m.id.equals(id)) continue;
            if (!m.userId.equals(r.user().id)) throw new SiteServer.Fail("消息不存在");
            m.read = 1;
            return null;
        }
        throw new SiteServer.Fail("消息不存在");
    }

    /** HomeMsgCountBean: unread counts in the company by source; readNum all unread. */
    private Object counts(Request r) {
        String userId = r.user().id, companyId = r.str("companyId");
        return map("approvalNum", unread(of(userId, APPROVE, companyId)), "needNum", unread(of(userId, TODO, companyId)),
                "ccNum", unread(of(userId, CC, companyId)), "readNum", unread(of(userId, 0, null)));
    }
}
