/*
 * Stand-in server (see SiteServer): the resource library. A published (or edited) resource waits
 * for review (fileStatus 0) until review() passes it (1, listed in the library) or refuses it (2,
 * with a remark); no app screen reviews. A free resource, one's own, or a bought one may be
 * downloaded: only then do replies carry its file's address (else "url" is just the file name).
 * Buying goes through Wallet. Also: the lists of collections (kept by Projects: type 1 resource,
 * 2 project), download records (type 1 a resource by its fileId, 2 an application's file by its
 * uploaded file id, 3 a task's file by its Disk record id), likes / dislikes (one per user,
 * changeable) and comments. Saving a resource to the cloud disk puts its file in the user's personal
 * folder "我的资料" (made when missing). fileResources/selectNews lists a resource's comments (type 3) or a
 * report's (type 1, from Reports).
 */
package site.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static site.server.SiteServer.map;

public class Resources {
    public static class Resource {
        public String id, userId, title, typeId, subTypeId, industryId, content, url, fileName, fileId, remark = "", time;
        public int price, status;
        public long size;
    }

    public static class Download {
        public String id, userId, fileId, time;
        public int type;
    }

    public static class Rating {
        public String id, userId, resourceId;
        public int type;
    }

    public static class Comment {
        public String id, resourceId, sendId, acceptId, content, time;
    }

    public final Map<String, Resource> resources = new LinkedHashMap<>();
    public final Set<String> purchases = new HashSet<>();
    public final List<Download> downloads = new ArrayList<>();
    public final List<Rating> ratings = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    private final SiteServer server;

    Resources(SiteServer s) {
        server = s;
        s.on("fileResources/index", this::index);
        s.on("fileResources/selectResources", this::search);
        s.on("fileResources/info", this::info);
        s.on("fileResources/insertResources", r -> save(r, null));
        s.on("fileResources/updateResources", r -> save(r, own(r)));
        s.on("user/selectFileResources", this::mine);
        s.on("user/deleteFileResources", this::delete);
        s.on("user/selectUserCollect", this::collectList);
        s.on("user/insertDownloadRecord", this::addDownload);
        s.on("common/unloadingCloudDisk", this::saveToDisk);
        s.on("user/selectDownloadRecord", this::downloadList);
        s.on("fileResources/insertFileComment", this::rate);
        s.on("fileResources/updateFileComment", this::rerate);
        s.on("fileResources/insertNews", this::comment);
        s.on("fileResources/selectNews", this::newsList);
    }

    public Resource resource(String id) {
        return id == null ? null : resources.get(id);
    }

    /** The resource as the user may see it: published, or the user's own; else refused. */
    public Resource visible(String id, String userId) {
        Resource res = resource(id);
        if (res == null || (res.status != 1 && !res.userId.equals(userId))) throw new SiteServer.Fail("资料不存在");
        return res;
    }

    public boolean bought(String userId, String resourceId) {
        return purchases.contains(userId + "/" + resourceId);
    }

    public boolean mayDownload(String userId, Resource res) {
        return res.price <= 0 || res.userId.equals(userId) || bought(userId, res.id);
    }

    /** The resource with this fileId if the user may download it (also for saving it to the cloud disk). */
    public Resource downloadable(String userId, String fileId) {
        for (Resource res : resources.values()) {
            if (!res.fileId.equals(fileId) || (res.status != 1 && !res.userId.equals(userId))) continue;
            if (!mayDownload(userId, res)) throw new SiteServer.Fail("请先购买该资料");
            return res;
        }
        throw new SiteServer.Fail("资料不存在");
    }

    /** Wallet: a paid purchase gives the buyer access. */
    void sold(String buyerId, Resource res) {
        purchases.add(buyerId + "/" + res.id);
        server.messages.post(res.userId, Messages.SYSTEM, 7, res.id, "您的资料《" + res.title + "》已被购买");
    }

    /** Review (no app screen does it): passes the resource into the library or refuses it with a remark. */
    public void review(String id, boolean pass, String remark) {
        synchronized (server) {
            Resource res = resource(id);
            if (res == null || res.status != 0) throw new IllegalStateException("no resource under review " + id);
            res.status = pass ? 1 : 2;
            res.remark = pass ? "" : remark;
            server.messages.post(res.userId, Messages.SYSTEM, 7, res.id,
                    "您发布的资料《" + res.title + "》" + (pass ? "已通过审核" : "未通过审核：" + remark));
        }
    }

    private String link(Resource res, String userId) {
        return mayDownload(userId, res) ? res.url : res.fileName;
    }

    private static String suffix(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    private static int kb(long bytes) {
        return (int) ((bytes + 1023) / 1024);
    }

    private String subKey(String typeId) {
        for (Map<String, Object> e : server.common.dictList("wjzyle")) if (e.get("id").equals(typeId)) return (String) e.get("key");
        return null;
    }

    private List<Resource> newestFirst() {
        List<Resource> list = new ArrayList<>(resources.values());
        java.util.Collections.reverse(list);
        return list;
    }

    /** HomeResListBean: each resource type with its newest four published resources. */
    private Object index(Request r) {
        String userId = r.user().id;
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> type : server.common.dictList("wjzyle")) {
            List<Object> items = new ArrayList<>();
            for (Resource res : newestFirst()) {
                if (res.status != 1 || !res.typeId.equals(type.get("id")) || items.size() >= 4) continue;
                items.add(map("id", res.id, "title", res.title, "industryName", server.common.dictName("gshy", res.industryId),
                        "url", link(res, userId)));
            }
            rows.add(map("resourcesType", type, "listResource", items));
        }
        return r.page(rows);
    }

    private Object search(Request r) {
        String typeId = r.str("resourceTypeId"), subTypeId = r.str("ejResourceTypeId"), industryId = r.str("industryTypeId"), title = r.str("title");
        List<Object> rows = new ArrayList<>();
        for (Resource res : newestFirst()) {
            if (res.status != 1 || (typeId != null && !typeId.equals(res.typeId)) || (subTypeId != null && !subTypeId.equals(res.subTypeId))
                    || (industryId != null && !industryId.equals(res.industryId)) || (title != null && !res.title.contains(title))) continue;
            rows.add(map("id", res.id, "title", res.title, "industryName", server.common.dictName("gshy", res.industryId), "suffix", suffix(res.fileName)));
        }
        return r.page(rows);
    }

    /** ResDetailsBean; size in bytes, commentId the user's own like / dislike. */
    private Object info(Request r) {
        String userId = r.user().id;
        Resource res = visible(r.need("id", "资料不存在"), userId);
        int zan = 0, cai = 0, comments = 0;
        String ratingId = null;
        for (Rating x : ratings) {
            if (!x.resourceId.equals(res.id)) continue;
            if (x.type == 1) zan++;
            else cai++;
            if (x.userId.equals(userId)) ratingId = x.id;
        }
        for (Comment n : this.comments) if (n.resourceId.equals(res.id)) comments++;
        String sub = subKey(res.typeId);
        return map("id", res.id, "fileId", res.fileId, "title", res.title, "url", link(res, userId), "size", (float) res.size,
                "price", res.price, "typeName", server.common.dictName("wjzyle", res.typeId) + (sub == null ? "" : " " + server.common.dictName(sub, res.subTypeId)),
                "industryName", server.common.dictName("gshy", res.industryId), "content", res.content, "userId", res.userId,
                "isCollect", collected(userId, 1, res.id) ? 1 : 0, "isBuy", bought(userId, res.id) ? 1 : 0,
                "zanNum", zan, "caiNum", cai, "newsNum", comments, "commentId", ratingId);
    }

    private Resource own(Request r) {
        Resource res = resource(r.need("id", "资料不存在"));
        if (res == null || !res.userId.equals(r.user().id)) throw new SiteServer.Fail("资料不存在");
        return res;
    }

    /** Publishes (res null) or edits a resource; either way it goes (back) under review. */
    private Object save(Request r, Resource res) {
        Accounts.Account a = r.user();
        String title = r.need("title", "请填写资源名称");
        String typeId = r.need("resourceTypeId", "请选择资源类型"), subTypeId = r.need("ejResourceTypeId", "请选择资源类型");
        String sub = subKey(typeId);
        if (sub == null || server.common.dictName(sub, subTypeId).isEmpty()) throw new SiteServer.Fail("资源类型不存在");
        String industryId = r.need("industryTypeId", "请选择行业分类");
        if (server.common.dictName("gshy", industryId).isEmpty()) throw new SiteServer.Fail("行业分类不存在");
        String content = r.need("content", "请填写资源简介");
        int price = 0;
        if ("2".equals(r.str("type"))) {
            price = r.num("price", 0);
            if (price <= 0) throw new SiteServer.Fail("请填写文档价值");
        }
        // "src&fileName&size" as the upload gave it, or just the address.
        String file = r.need("url", "请选择文件");
        int amp = file.indexOf('&'), last = file.lastIndexOf('&');
        String src = amp < 0 ? file : file.substring(0, amp);
        if (res == null) {
            res = new Resource();
            res.id = server.newId();
            res.userId = a.id;
        }
        if (!src.equals(res.url)) {
            String[] p = src.startsWith(server.baseUrl() + "files/") ? src.substring(server.baseUrl().length()).split("/") : new String[0];
            Common.StoredFile f = p.length > 1 ? server.common.files.get(p[1]) : null;
            res.url = src;
            res.fileName = f != null ? f.name : last > amp ? file.substring(amp + 1, last) : src.substring(src.lastIndexOf('/') + 1);
            res.fileId = f != null ? f.id : server.newId();
            try {
                res.size = f != null ? f.bytes.length : last > amp ? (long) Double.parseDouble(file.substring(last + 1)) : 0;
            } catch (NumberFormatException e) {
                throw new SiteServer.Fail("文件大小格式错误");
            }
        }
        res.title = title;
        res.typeId = typeId;
        res.subTypeId = subTypeId;
        res.industryId = industryId;
        res.content = content;
        res.price = price;
        res.status = 0;
        res.remark = "";
        res.time = SiteServer.now();
        resources.put(res.id, res);
        return null;
    }

    /** ResBean rows of the user's resources: fileStatus 1 published, otherwise under review or refused. */
    private Object mine(Request r) {
        String userId = r.user().id;
        boolean published = r.num("fileStatus", 1) == 1;
        List<Object> rows = new ArrayList<>();
        for (Resource res : newestFirst()) {
            if (!res.userId.equals(userId) || (res.status == 1) != published) continue;
            String sub = subKey(res.typeId);
            rows.add(map("id", res.id, "fileId", res.fileId, "title", res.title, "url", res.url, "price", res.price,
                    "priceStr", String.valueOf(res.price), "time", res.time, "size", kb(res.size), "fileStatus", res.status,
                    "remark", res.remark, "content", res.content, "resourceTypeId", res.typeId,
                    "typeName", server.common.dictName("wjzyle", res.typeId), "ejResourceTypeId", res.subTypeId,
                    "ejTypeName", sub == null ? "" : server.common.dictName(sub, res.subTypeId), "industryTypeId", res.industryId,
                    "industryName", server.common.dictName("gshy", res.industryId)));
        }
        return r.page(rows);
    }

    private Object delete(Request r) {
        Resource res = own(r);
        resources.remove(res.id);
        server.projects.collects.removeIf(c -> c.type == 1 && c.objectId.equals(res.id));
        ratings.removeIf(x -> x.resourceId.equals(res.id));
        comments.removeIf(n -> n.resourceId.equals(res.id));
        return null;
    }

    private boolean collected(String userId, int type, String objectId) {
        return server.projects.collected(userId, type, objectId) != null;
    }

    /** MyCollectBean rows (id the resource or project), newest first; gone objects are left out. */
    private Object collectList(Request r) {
        String userId = r.user().id;
        int type = r.num("type", 1);
        List<Object> rows = new ArrayList<>();
        for (int i = server.projects.collects.size() - 1; i >= 0; i--) {
            Projects.Collect c = server.projects.collects.get(i);
            if (!c.userId.equals(userId) || c.type != type) continue;
            if (type == 1) {
                Resource res = resource(c.objectId);
                if (res == null || res.status != 1) continue;
                Accounts.Account author = server.accounts.byId(res.userId);
                rows.add(map("id", res.id, "title", res.title, "suffix", suffix(res.fileName), "nickName", server.accounts.displayName(author),
                        "time", c.time, "price", res.price, "size", kb(res.size)));
            } else {
                Projects.Project p = server.projects.project(c.objectId);
                if (p != null) rows.add(map("id", p.id, "title", p.title, "address", p.address, "time", c.time));
            }
        }
        return r.page(rows);
    }

    /** Records a finished download (once per user and file; again moves it to the top); replies the record id. */
    private Object addDownload(Request r) {
        String userId = r.user().id, fileId = r.need("fileId", "文件不存在");
        int type = r.num("type", 1);
        if (type == 1) downloadable(userId, fileId);
        else if (type == 2 ? !server.common.files.containsKey(fileId) : !server.disk.files.containsKey(fileId)) throw new SiteServer.Fail("文件不存在");
        downloads.removeIf(d -> d.userId.equals(userId) && d.type == type && d.fileId.equals(fileId));
        Download d = new Download();
        d.id = server.newId();
        d.userId = userId;
        d.type = type;
        d.fileId = fileId;
        d.time = SiteServer.now();
        downloads.add(d);
        return d.id;
    }

    private Object saveToDisk(Request r) {
        Accounts.Account a = r.user();
        Resource res = downloadable(a.id, r.need("fileId", "文件不存在"));
        Disk.Folder folder = null;
        for (Disk.Folder f : server.disk.folders.values())
            if (f.plate == Disk.PERSONAL && f.userId.equals(a.id) && f.title.equals("我的资料")) folder = f;
        if (folder == null) {
            folder = new Disk.Folder();
            folder.id = server.newId();
            folder.plate = Disk.PERSONAL;
            folder.userId = a.id;
            folder.title = "我的资料";
            folder.createTime = SiteServer.now();
            server.disk.folders.put(folder.id, folder);
        }
        for (Disk.FileRecord f : server.disk.files.values())
            if (folder.id.equals(f.folderId) && res.url.equals(f.bean.get("url"))) throw new SiteServer.Fail("该资料已保存到云盘");
        String name = res.title.replace(",", "，");
        Map<String, Object> bean = server.disk.attach(res.url + "&" + name + "&" + res.size, a.id, server.accounts.displayName(a)).get(0);
        server.disk.files.get((String) bean.get("id")).folderId = folder.id;
        return null;
    }

    /** DownBean rows of one type (1 resources, otherwise files of type 2 and 3), by file name. */
    private Object downloadList(Request r) {
        String userId = r.user().id, title = r.str("title");
        int type = r.num("type", 1);
        List<Object> rows = new ArrayList<>();
        for (int i = downloads.size() - 1; i >= 0; i--) {
            Download d = downloads.get(i);
            if (!d.userId.equals(userId) || (type == 1) != (d.type == 1)) continue;
            String name, url;
            long size;
            int price = 0;
            if (d.type == 1) {
                Resource res = null;
                for (Resource x : resources.values()) if (x.fileId.equals(d.fileId)) res = x;
                if (res == null) continue;
                name = res.title;
                url = res.url;
                size = res.size;
                price = res.price;
            } else if (d.type == 2) {
                Common.StoredFile f = server.common.files.get(d.fileId);
                if (f == null) continue;
                name = Common.base(f.name);
                url = server.common.url(f);
                size = f.bytes.length;
            } else {
                Disk.FileRecord f = server.disk.files.get(d.fileId);
                if (f == null) continue;
                name = (String) f.bean.get("fileName");
                url = (String) f.bean.get("url");
                size = (long) (float) (Float) f.bean.get("size");
            }
            if (title != null && !name.contains(title)) continue;
            boolean image = suffix(url).matches("jpe?g|png|gif|webp|bmp");
            rows.add(map("id", d.fileId, "fileName", name, "fileType", image ? "1" : "2", "url", url, "thumbnail", image ? url : "",
                    "price", price, "time", d.time, "size", kb(size)));
        }
        return r.page(rows);
    }

    private static int rating(Request r) {
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new SiteServer.Fail("评价类型错误");
        return type;
    }

    /** A like (1) or dislike (2); a user's second rating of a resource changes the first. Replies its id. */
    private Object rate(Request r) {
        String userId = r.user().id;
        Resource res = visible(r.need("resourceId", "资料不存在"), userId);
        int type = rating(r);
        for (Rating x : ratings) {
            if (x.resourceId.equals(res.id) && x.userId.equals(userId)) {
                x.type = type;
                return x.id;
            }
        }
        Rating x = new Rating();
        x.id = server.newId();
        x.userId = userId;
        x.resourceId = res.id;
        x.type = type;
        ratings.add(x);
        return x.id;
    }

    private Object rerate(Request r) {
        String id = r.need("id", "评价不存在");
        for (Rating x : ratings) {
            if (!x.id.equals(id) || !x.userId.equals(r.user().id)) continue;
            x.type = rating(r);
            return map("id", x.id);
        }
        throw new SiteServer.Fail("评价不存在");
    }

    /** A comment (sendId the writer, reportId the resource) to the resource's author, who gets a message. */
    private Object comment(Request r) {
        Accounts.Account a = r.user();
        Resource res = visible(r.need("reportId", "资料不存在"), a.id);
        String content = r.need("content", "请输入评论内容");
        Comment n = new Comment();
        n.id = server.newId();
        n.resourceId = res.id;
        n.sendId = a.id;
        n.acceptId = res.userId;
        n.content = content;
        n.time = SiteServer.now();
        comments.add(n);
        if (!res.userId.equals(a.id)) {
            server.messages.post(res.userId, Messages.SYSTEM, 7, res.id, server.accounts.displayName(a) + "评论了您的资料《" + res.title + "》");
        }
        return null;
    }

    /** ReportNewsListBean rows: a report's comments (type 1, oldest first) or a resource's (3, newest first). */
    private Object newsList(Request r) {
        String objectId = r.need("resourceId", "对象不存在");
        if (r.num("type", 3) == 1) {
            if (!server.reports.reports.containsKey(objectId)) throw new SiteServer.Fail("汇报不存在");
            return r.page(server.reports.comments(objectId));
        }
        visible(objectId, r.user().id);
        List<Object> rows = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment n = comments.get(i);
            if (!n.resourceId.equals(objectId)) continue;
            Accounts.Account s = server.accounts.byId(n.sendId), a = server.accounts.byId(n.acceptId);
            rows.add(map("id", n.id, "reportId", n.resourceId, "type", 3, "content", n.content, "time", n.time,
                    "sendId", n.sendId, "sImg", s == null ? null : s.img, "sName", s == null ? "" : server.accounts.displayName(s),
                    "acceptId", n.acceptId, "aImg", a == null ? null : a.img, "aName", a == null ? "" : server.accounts.displayName(a),
                    "acceptList", new ArrayList<>()));
        }
        return r.page(rows);
    }
}
