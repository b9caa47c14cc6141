/*
 * Stands in for the app's server: a small working replacement, run in-process on a free loopback
 * port. Every reply is the BaseBean envelope {code, msg, token, data}: 200 ok, 505 session over,
 * 500 a refused request (msg says why). State lives in memory. Each module is a class whose
 * constructor registers its paths with on() (a valid token in the "token" header needed) or open()
 * (none needed); start() creates the modules. Tests read state under synchronized (server).
 */
package site.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class SiteServer {
    public static final int OK = 200, REFUSED = 500, SESSION_OVER = 505;

    public interface Endpoint {
        Object handle(Request r) throws Exception;
    }

    /** Refuses a request: the reply carries this code and message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(String msg) {
            this(REFUSED, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final Endpoint endpoint;
        final boolean needsSession;

        Route(Endpoint endpoint, boolean needsSession) {
            this.endpoint = endpoint;
            this.needsSession = needsSession;
        }
    }

    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private HttpServer http;
    private String baseUrl;

    public Accounts accounts;
    public Companies companies;
    public Roles roles;
    public Common common;
    public Projects projects;
    public ProjectRecords records;
    public Schedules schedules;
    public Weather weather;
    public Tasks tasks;
    public Disk disk;
    public Attendance attendance;
    public Approvals approvals;
    public Reports reports;
    public Notices notices;
    public Messages messages;
    public Resources resources;
    public Wallet wallet;
    public Contacts contacts;
    public Ledger ledger;

    /** Binds a free loopback port, sets up the modules and returns the base URL (ends with "/"). */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        accounts = new Accounts(this);
        messages = new Messages(this);
        resources = new Resources(this);
        wallet = new Wallet(this);
        contacts = new Contacts(this);
        ledger = new Ledger(this);
        roles = new Roles(this);
        companies = new Companies(this);
        common = new Common(this);
        projects = new Projects(this);
        records = new ProjectRecords(this);
        schedules = new Schedules(this);
        weather = new Weather(this);
        tasks = new Tasks(this);
        disk = new Disk(this);
        attendance = new Attendance(this);
        approvals = new Approvals(this);
        reports = new Reports(this);
        notices = new Notices(this);
        http.createContext("/", this::exchange);
        http.start();
        return baseUrl;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code issued for this phone (no message is sent), or null. */
    public String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    /** Registers a path that needs a signed-in session. */
    public void on(String path, Endpoint endpoint) {
        routes.put(path, new Route(endpoint, true));
    }

    /** Registers a path open to anyone. */
    public void open(String path, Endpoint endpoint) {
        routes.put(path, new Route(endpoint, false));
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A JSON object from name/value pairs, in order. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The raw form: a path such as "//login/login" (base URL with a doubled slash) would parse as a host.
            String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            if (ex.getRequestMethod().equals("GET") && common.serveGet(ex, path)) return;
            Route route = routes.get(path);
            if (route == null) {
                ex.getRequestBody().close();
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request r = new Request(this, ex);
            Map<String, Object> reply;
            synchronized (this) {
                reply = dispatch(route, r);
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> dispatch(Route route, Request r) throws Exception {
        r.session = accounts.session(r.token);
        if (route.needsSession && r.session == null) {
            return map("code", SESSION_OVER, "msg", "登录已失效，请重新登录", "token", null);
        }
        try {
            Object data = route.endpoint.handle(r);
            return map("code", OK, "msg", "操作成功", "token", r.replyToken(), "data", data);
        } catch (Fail f) {
            return map("code", f.code, "msg", f.getMessage(), "token", r.replyToken());
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
