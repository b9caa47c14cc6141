/*
 * Stand-in server (see SiteServer): "my ledger", the projects (kept by Projects) the user created,
 * leads or takes part in, in companies they still belong to; state 0 all, 3 under construction
 * (the project's state 1), 2 finished.
 */
package site.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Ledger {
    private final SiteServer server;

    Ledger(SiteServer s) {
        server = s;
        s.on("project/selectProjectLedger", this::list);
        s.on("project/selectProjectLedgerCount", this::count);
    }

    private List<Projects.Project> mine(String userId, int state) {
        List<Projects.Project> list = new ArrayList<>();
        for (Projects.Project p : server.projects.projects.values()) {
            boolean in = p.creatorId.equals(userId) || p.leaderIds.contains(userId) || p.participantIds.contains(userId);
            if (in && server.companies.isMember(p.companyId, userId) && (state == 0 || p.state() == (state == 3 ? 1 : state))) list.add(0, p);
        }
        return list;
    }

    /** LedgerBean rows, newest first; unitList the project's units (type 1 building, 2 construction, 3 supervision). */
    private Object list(Request r) {
        List<Object> rows = new ArrayList<>();
        for (Projects.Project p : mine(r.user().id, r.num("state", 0))) {
            List<Object> units = new ArrayList<>();
            for (Map<String, Object> u : p.units) units.add(map("type", u.get("type"), "title", u.get("title"), "fullName", u.get("nickName"), "phone", u.get("phone")));
            rows.add(map("title", p.title, "name", server.common.dictName("gclx", p.type), "address", p.address,
                    "projectLeader", server.projects.names(p.companyId, p.leaderIds), "beginTime", p.beginTime, "endTime", p.endTime,
                    "projectFunds", p.projectFunds, "area", p.area, "participant", server.projects.names(p.companyId, p.participantIds),
                    "unitList", units));
        }
        return r.page(rows);
    }

    /** LedgerCountBean: all, under construction, finished. */
    private Object count(Request r) {
        String userId = r.user().id;
        return map("sumNum", String.valueOf(mine(userId, 0).size()), "beingNum", String.valueOf(mine(userId, 1).size()),
                "endNum", String.valueOf(mine(userId, 2).size()));
    }
}
