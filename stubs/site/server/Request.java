/*
 * Stand-in server (see SiteServer): one request as the app sends it. Fields come from the query
 * string and from a form-urlencoded or multipart/form-data body; multipart file parts go to files.
 * The session token comes in the "token" header.
 */
package site.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    public static final String TOKEN_HEADER = "token";

    /** One uploaded file part. */
    public static class Part {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final SiteServer server;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    public final String token;
    /** The signed-in session, or null. */
    Accounts.Session session;
    /** A token handed out by this request (sign-in), replacing the one it came with. */
    String newToken;

    Request(SiteServer server, HttpExchange ex) throws IOException {
        this.server = server;
        String t = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        token = t == null || t.isEmpty() ? null : t;
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return;
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) parseMultipart(body, boundary.group(1));
        else if (type.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private void parseForm(String s) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) marks.add(i);
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delim.length + 2; // past the boundary's CRLF
            int end = marks.get(m + 1) - 2;             // before the CRLF ahead of the next boundary
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) continue;
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = new byte[end - split - 4];
            System.arraycopy(body, split + 4, content, 0, content.length);
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            if (name == null) continue;
            if (fileName == null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                files.put(name, new Part(name, fileName, ct.find() ? ct.group(1).trim() : "application/octet-stream", content));
            }
        }
    }

    private static String headerParam(String head, String param) {
        Matcher m = Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A field's value, or null when absent or empty. */
    public String str(String name) {
        String v = fields.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** A field's value; refuses the request with msg when it is absent or empty. */
    public String need(String name, String msg) {
        String v = str(name);
        if (v == null) throw new SiteServer.Fail(msg);
        return v;
    }

    public int num(String name, int otherwise) {
        String v = str(name);
        try {
            return v == null ? otherwise : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new SiteServer.Fail(name + " 格式错误");
        }
    }

    public double dbl(String name, double otherwise) {
        String v = str(name);
        try {
            return v == null ? otherwise : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new SiteServer.Fail(name + " 格式错误");
        }
    }

    /** The signed-in account (endpoints registered with on() always have one). */
    public Accounts.Account user() {
        if (session == null) throw new SiteServer.Fail(SiteServer.SESSION_OVER, "登录已失效，请重新登录");
        return server.accounts.byId(session.userId);
    }

    String replyToken() {
        if (newToken != null) return newToken;
        return session != null ? token : null;
    }

    /**
     * One page of a list in the PageBean shape {result, currentPage, endPage, count}, from the
     * fields currentPage (1-based, default 1) and pageSize (default 10).
     */
    public Map<String, Object> page(List<?> all) {
        int size = Math.max(1, num("pageSize", 10));
        int current = Math.max(1, num("currentPage", 1));
        int endPage = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (current - 1) * size);
        return SiteServer.map("result", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
                "currentPage", current, "endPage", endPage, "count", all.size());
    }
}
