/*
 * Stand-in server (see SiteServer): the dictionary (lists and single values by key), the app's
 * latest release, uploaded files (kept in memory, served back by GET at files/ID/NAME) and the
 * web pages that dictionary values point at (GET web/KEY). Modules add their own dictionary keys
 * with addList / addValue.
 */
package site.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static site.server.SiteServer.map;

public class Common {
    public static class StoredFile {
        public String id, name, contentType, userId, folder, time;
        public byte[] bytes;
    }

    private final SiteServer server;
    private final Map<String, List<Map<String, Object>>> lists = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> values = new LinkedHashMap<>();
    private final Map<String, String> pages = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    private Map<String, Object> release;

    Common(SiteServer s) {
        server = s;
        addList("gshy", "房屋建筑", "市政工程", "公路桥梁", "水利水电", "装饰装修", "园林绿化", "机电安装", "其他");
        addList("rygm", "1-20人", "21-50人", "51-100人", "101-500人", "500人以上");
        addList("gclx", "房建工程", "市政工程", "道路桥梁", "水利工程", "装饰工程", "其他");
        addList("tqlx", "晴", "多云", "阴", "小雨", "中雨", "大雨", "雪");
        addList("bxfylx", "交通费", "餐饮费", "住宿费", "办公用品", "材料费", "其他");
        addList("qjlx", "事假", "病假", "年假", "调休", "婚假", "产假", "丧假");
        addList("gzldw", "项", "个", "次", "米", "平方米", "立方米", "吨", "天");
        addList("wjzyle", "施工技术", "安全管理", "质量管理", "合同造价");
        addList("kqzt", Attendance.STATUS[1], Attendance.STATUS[2], Attendance.STATUS[3], Attendance.STATUS[4],
                Attendance.STATUS[5], Attendance.STATUS[6], Attendance.STATUS[7], Attendance.STATUS[8]);
        addList("kqfw", "100", "200", "300", "500", "1000");
        String[][] sub = {{"施工方案", "技术交底", "工法"}, {"安全制度", "应急预案", "安全交底"},
                {"质量验收", "检测报告", "质量通病"}, {"合同范本", "预算结算", "定额"}};
        List<Map<String, Object>> top = lists.get("wjzyle");
        for (int i = 0; i < top.size(); i++) {
            String key = "wjzyle" + (i + 1);
            top.get(i).put("key", key);
            addList(key, sub[i]);
        }
        String base = s.baseUrl();
        addPage("appsyjj", "公司主页", "<p>您的加入申请已提交，请等待公司审核。</p>"
                + "<p><button onclick=\"AndroidWebView.showInfoFromJs('toindex')\">查看审核结果</button></p>"
                + "<p><button onclick=\"AndroidWebView.showInfoFromJs('toyiqing')\">疫情动态</button></p>");
        addPage("invite", "邀请加入公司", "<p>请在App中扫描二维码，申请加入公司。</p>");
        addPage("yqtgym", "疫情动态", "<p>请做好个人防护，进出工地测量体温、佩戴口罩。</p>");
        addValue("appsyjj", "公司宣传页", base + "web/appsyjj");
        addValue("yqtgym", "疫情通告页", base + "web/yqtgym");
        addValue("fxgsdz", "邀请加入公司地址", base + "web/invite?companyId=");
        release = map("id", s.newId(), "version", "1.0", "versionCode", 1, "status", 0, "content", "", "url", null, "size", 0);
        s.open("dic/selectNewListByKey", this::list);
        s.open("dic/selectOneByKey", this::value);
        s.open("version/selectOne", r -> release);
        s.on("common/uploadUserFile", this::upload);
    }

    /** Adds a dictionary list: entries named in order, ids KEY_1, KEY_2... */
    public List<Map<String, Object>> addList(String key, String... names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(map("id", key + "_" + (i + 1), "name", names[i], "value", String.valueOf(i + 1), "content", String.valueOf(i + 1)));
        }
        lists.put(key, list);
        return list;
    }

    /** Adds a single dictionary value (a KeyListBean with name and value). */
    public void addValue(String key, String name, String value) {
        values.put(key, map("id", key, "key", key, "name", name, "value", value));
    }

    /** Adds a web page served at web/KEY. */
    public void addPage(String key, String title, String body) {
        pages.put(key, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    /** A dictionary list's entries (empty when there is none). */
    public List<Map<String, Object>> dictList(String key) {
        return lists.getOrDefault(key, Collections.emptyList());
    }

    /** The name of a list entry by id, or "". */
    public String dictName(String key, String id) {
        for (Map<String, Object> e : lists.getOrDefault(key, Collections.emptyList()))
            if (e.get("id").equals(id)) return (String) e.get("name");
        return "";
    }

    /** Publishes a new release of the app; status 1 makes the update compulsory. */
    public void publishVersion(String version, int versionCode, int status, String content, byte[] apk) {
        synchronized (server) {
            StoredFile f = store("site-" + version + ".apk", "application/vnd.android.package-archive", null, "apk", apk);
            release = map("id", server.newId(), "version", version, "versionCode", versionCode, "status", status,
                    "content", content, "url", url(f), "size", apk.length);
        }
    }

    private Object list(Request r) {
        List<Map<String, Object>> list = lists.get(r.need("key", "key不能为空"));
        if (list == null) throw new SiteServer.Fail("字典不存在");
        return list;
    }

    private Object value(Request r) {
        Map<String, Object> v = values.get(r.need("key", "key不能为空"));
        if (v == null) throw new SiteServer.Fail("字典不存在");
        return v;
    }

    public StoredFile store(String name, String contentType, String userId, String folder, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = server.newId();
        f.name = name;
        f.contentType = contentType;
        f.userId = userId;
        f.folder = folder;
        f.bytes = bytes;
        f.time = SiteServer.now();
        files.put(f.id, f);
        return f;
    }

    public String url(StoredFile f) {
        try {
            return server.baseUrl() + "files/" + f.id + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file's name without its extension, as the app's file names are (the download adds the address's). */
    static String base(String name) {
        return name.replaceFirst("(?<=.)\\.[^.]*$", "");
    }

    /** UploadBean rows for the "file" part; foledType names the folder (grtx avatar, gslogo logo...). */
    private Object upload(Request r) {
        Request.Part part = r.files.get("file");
        if (part == null || part.bytes.length == 0) throw new SiteServer.Fail("请选择文件");
        StoredFile f = store(part.fileName, part.contentType, r.user().id, r.str("foledType"), part.bytes);
        String src = url(f);
        boolean image = part.contentType.startsWith("image/") || part.fileName.matches("(?i).+\\.(jpe?g|png|gif|webp|bmp)");
        return Collections.singletonList(map("src", src, "thumbnail", image ? src : "", "fileName", base(f.name), "fileSize", (float) f.bytes.length));
    }

    /** Serves files/ID/NAME and web/KEY; false when the path is neither. */
    boolean serveGet(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        StoredFile f = null;
        String page = null;
        synchronized (server) {
            if (p.length >= 2 && p[0].equals("files")) f = files.get(p[1]);
            else if (p.length == 2 && p[0].equals("web")) page = pages.get(URLDecoder.decode(p[1], "UTF-8"));
            else return false;
        }
        ex.getRequestBody().close();
        if (f != null) SiteServer.send(ex, 200, f.contentType, f.bytes);
        else if (page != null) SiteServer.send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        else SiteServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return true;
    }
}
