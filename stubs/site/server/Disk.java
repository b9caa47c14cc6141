/*
 * Stand-in server (see SiteServer): the cloud disk and the file records other modules attach.
 * The personal disk (plate 2; 14 in the delete and add-file calls) is its owner's alone. A
 * project's disk (plate 1; 3 in those calls) is read by members of the project's company with
 * the disk module (HGHJ_YP) and changed by those with its edit right; whoever added a file may
 * also rename or delete it. Folders sit at the root; deleting one deletes its files. A file is
 * an address the stand-in handed out on upload (common/uploadUserFile), sent by the app as
 * "url&name&size[&thumbnail]".
 */
package site.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Disk {
    public static final int PROJECT = 1, PERSONAL = 2;

    public static class Folder {
        public String id, proId, userId, title, createTime;
        public int plate;
    }

    /** A file record: its FilesBean, who added it and, for disk files, its folder. */
    public static class FileRecord {
        public String id, userId, folderId;
        public Map<String, Object> bean;
    }

    public final Map<String, Folder> folders = new LinkedHashMap<>();
    public final Map<String, FileRecord> files = new LinkedHashMap<>();
    private final SiteServer server;

    Disk(SiteServer s) {
        server = s;
        s.on("common/selectFileList", this::list);
        s.on("common/insertFolder", this::addFolder);
        s.on("common/updateFolder", this::renameFolder);
        s.on("common/deleteFolder", this::deleteFolders);
        s.on("common/insertFileOne", this::addFile);
        s.on("common/updateFileName", this::renameFile);
        s.on("common/deleteFile", this::deleteFiles);
    }

    // ---- file records ----

    /**
     * Records the files of a comma-separated list of "url&name&size[&thumbnail]" entries (each url
     * one this stand-in handed out) and returns their FilesBean rows; fullName names who added them.
     */
    public List<Map<String, Object>> attach(String urls, String userId, String fullName) {
        List<Map<String, Object>> beans = new ArrayList<>();
        if (urls != null) for (String entry : urls.split(",")) if (!entry.trim().isEmpty()) beans.add(attachOne(entry.trim(), userId, fullName));
        return beans;
    }

    private Map<String, Object> attachOne(String entry, String userId, String fullName) {
        String[] p = entry.split("&");
        String[] path = p[0].replaceFirst("^.*?/files/", "").split("/");
        Common.StoredFile stored = p[0].contains("/files/") ? server.common.files.get(path[0]) : null;
        if (stored == null || !p[0].startsWith(server.baseUrl())) throw new SiteServer.Fail("文件不存在，请重新上传");
        String file = decode(path[path.length - 1]), name = p.length > 1 && !p[1].isEmpty() ? p[1] : Common.base(file);
        float size = stored.bytes.length;
        try {
            if (p.length > 2) size = Float.parseFloat(p[2]);
        } catch (NumberFormatException ignored) {
        }
        String thumbnail = p.length > 3 ? p[3] : "";
        boolean image = !thumbnail.isEmpty() || file.matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)");
        FileRecord f = new FileRecord();
        f.id = server.newId();
        f.userId = userId;
        f.bean = map("id", f.id, "fileName", name, "fullName", fullName, "time", SiteServer.now(),
                "fileType", image ? 1 : 2, "url", p[0], "thumbnail", thumbnail, "size", size);
        files.put(f.id, f);
        return f.bean;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the disk ----

    /** Disk plates of the delete and add-file calls: 14 personal, 3 project. */
    private static int plate(int code) {
        return code == 14 ? PERSONAL : code == 3 ? PROJECT : code;
    }

    /** Refuses unless the user may see (or, with edit, change) the folder. */
    private void check(Folder f, Accounts.Account a, boolean edit) {
        if (f.plate == PERSONAL) {
            if (!f.userId.equals(a.id)) throw new SiteServer.Fail("文件夹不存在");
        } else {
            server.projects.check(server.projects.project(f.proId), a, "HGHJ_YP", edit);
        }
    }

    private Folder folder(String id, int plate) {
        Folder f = id == null ? null : folders.get(id);
        if (f == null || (plate != 0 && f.plate != plate)) throw new SiteServer.Fail("文件夹不存在");
        return f;
    }

    /** DiskFolderBean: the plate's folders (parentId 0) or one folder's files (their size in megabytes). */
    private Object list(Request r) {
        Accounts.Account a = r.user();
        int plate = r.num("plate", 0);
        String parentId = r.str("parentId") == null ? "0" : r.str("parentId");
        List<Object> folderList = new ArrayList<>(), fileList = new ArrayList<>();
        if (parentId.equals("0")) {
            Projects.Project p = null;
            if (plate == PROJECT) {
                p = server.projects.need(r, "proId");
                server.projects.check(p, a, "HGHJ_YP", false);
            } else if (plate != PERSONAL) throw new SiteServer.Fail("云盘类型错误");
            for (Folder f : folders.values()) {
                if (f.plate == plate && (plate == PROJECT ? f.proId.equals(p.id) : f.userId.equals(a.id)))
                    folderList.add(map("id", f.id, "title", f.title, "type", 0));
            }
        } else {
            Folder f = folder(parentId, plate);
            check(f, a, false);
            for (FileRecord x : files.values()) {
                if (!f.id.equals(x.folderId)) continue;
                Map<String, Object> bean = new LinkedHashMap<>(x.bean);
                bean.put("size", (Float) x.bean.get("size") / 1024 / 1024);
                fileList.add(bean);
            }
        }
        return map("folderList", folderList, "fileList", fileList);
    }

    private void checkTitle(Folder f, String title) {
        for (Folder x : folders.values()) {
            boolean sibling = x.plate == f.plate && (f.plate == PROJECT ? x.proId.equals(f.proId) : x.userId.equals(f.userId));
            if (x != f && sibling && x.title.equals(title)) throw new SiteServer.Fail("文件夹名称已存在");
        }
        f.title = title;
    }

    private Object addFolder(Request r) {
        Accounts.Account a = r.user();
        Folder f = new Folder();
        f.plate = r.num("plate", 0);
        f.userId = a.id;
        if (f.plate == PROJECT) f.proId = server.projects.need(r, "proId").id;
        else if (f.plate != PERSONAL) throw new SiteServer.Fail("云盘类型错误");
        if (!"0".equals(r.str("parentId") == null ? "0" : r.str("parentId"))) throw new SiteServer.Fail("只能在根目录新建文件夹");
        check(f, a, true);
        checkTitle(f, r.need("title", "请输入文件夹名称"));
        f.id = server.newId();
        f.createTime = SiteServer.now();
        folders.put(f.id, f);
        return null;
    }

    private Object renameFolder(Request r) {
        Folder f = folder(r.need("id", "文件夹不存在"), 0);
        check(f, r.user(), true);
        checkTitle(f, r.need("title", "请输入文件夹名称"));
        return null;
    }

    private Object deleteFolders(Request r) {
        Accounts.Account a = r.user();
        int plate = plate(r.num("plate", 0));
        List<Folder> list = new ArrayList<>();
        for (String id : Projects.ids(r.need("ids", "请选择文件夹"))) {
            Folder f = folder(id, plate);
            check(f, a, true);
            list.add(f);
        }
        for (Folder f : list) {
            files.values().removeIf(x -> f.id.equals(x.folderId));
            folders.remove(f.id);
        }
        return null;
    }

    /** Adds one uploaded file (url) to the folder objectId. */
    private Object addFile(Request r) {
        Accounts.Account a = r.user();
        Folder f = folder(r.need("objectId", "文件夹不存在"), plate(r.num("plate", 0)));
        check(f, a, f.plate == PROJECT);
        String url = r.need("url", "请选择文件");
        String name = f.plate == PROJECT ? server.projects.name(server.projects.project(f.proId).companyId, a.id) : server.accounts.displayName(a);
        files.get((String) attachOne(url, a.id, name).get("id")).folderId = f.id;
        return null;
    }

    /** A disk file the user may change: their own, or one in a folder they may change. */
    private FileRecord diskFile(String id, Accounts.Account a) {
        FileRecord x = id == null ? null : files.get(id);
        if (x == null || x.folderId == null) throw new SiteServer.Fail("文件不存在");
        Folder f = folders.get(x.folderId);
        if (x.userId.equals(a.id) && f.plate == PROJECT) check(f, a, false);
        else check(f, a, true);
        return x;
    }

    private Object renameFile(Request r) {
        Accounts.Account a = r.user();
        FileRecord x = diskFile(r.str("id"), a);
        String name = r.need("fileName", "请输入文件名称");
        if (name.contains("/")) throw new SiteServer.Fail("文件名称不能包含/");
        x.bean.put("fileName", name);
        return null;
    }

    private Object deleteFiles(Request r) {
        Accounts.Account a = r.user();
        List<FileRecord> list = new ArrayList<>();
        for (String id : Projects.ids(r.need("ids", "请选择文件"))) list.add(diskFile(id, a));
        for (FileRecord x : list) files.remove(x.id);
        return null;
    }
}
