/*
 * Stand-in server (see SiteServer): accounts by phone, SMS codes, passwords, sign-in sessions and
 * the user's own data. Codes are issued here and read with lastCode(phone); no message is sent.
 * An account is made by its first sign-in with a code. Signing in again ends the account's earlier
 * session, and a session ends after sessionTtlMillis without use; a request with an ended token
 * gets code 505. login/setPassword also takes phone + code without a session (a forgotten password).
 */
package site.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static site.server.SiteServer.map;

public class Accounts {
    public static final long CODE_TTL_MILLIS = 5 * 60 * 1000, CODE_INTERVAL_MILLIS = 60 * 1000;

    public static class Account {
        public String id, phone, password, nickName, fullName, img, email, createTime;
        /** The company the user works in now; "" for none. */
        public String companyId = "";
        int signIns;
    }

    public static class Session {
        public final String token, userId;
        long lastUsed;

        Session(String token, String userId) {
            this.token = token;
            this.userId = userId;
            lastUsed = System.currentTimeMillis();
        }
    }

    private static class Code {
        final String code;
        final long issued;

        Code(String code, long issued) {
            this.code = code;
            this.issued = issued;
        }
    }

    public long sessionTtlMillis = 7L * 24 * 3600 * 1000;
    private final SiteServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();

    Accounts(SiteServer s) {
        server = s;
        s.open("login/sendMobile", this::sendCode);
        s.open("login/login", this::login);
        s.open("login/setPassword", this::setPassword);
        s.on("login/updatePassword", this::updatePassword);
        s.on("user/selectUserInfo", this::userInfo);
        s.on("user/updateUser", this::updateUser);
    }

    public String lastCode(String phone) {
        synchronized (server) {
            Code c = codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    public Account byId(String id) {
        return id == null ? null : byId.get(id);
    }

    public Account byPhone(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    /** The live session for a token, or null when the token is unknown or has ended. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        long now = System.currentTimeMillis();
        if (now - s.lastUsed > sessionTtlMillis) {
            sessions.remove(token);
            return null;
        }
        s.lastUsed = now;
        return s;
    }

    /** Ends every session of the account (the next request with its token gets 505). */
    public void endSessions(String userId) {
        synchronized (server) {
            sessions.values().removeIf(s -> s.userId.equals(userId));
        }
    }

    /** Creates the account of a phone: at its first sign-in, or when a company adds the person. */
    public Account register(String phone) {
        Account a = new Account();
        a.id = server.newId();
        a.phone = phone;
        a.nickName = phone.substring(0, 3) + "****" + phone.substring(7);
        a.createTime = SiteServer.now();
        byId.put(a.id, a);
        byPhone.put(phone, a);
        return a;
    }

    /** An account that has signed in before with this password: where tests begin an existing user. */
    public Account existing(String phone, String password) {
        Account a = register(phone);
        a.password = password;
        a.signIns = 1;
        return a;
    }

    /** The name shown for a user: real name, else nickname, else phone. */
    public String displayName(Account a) {
        if (a.fullName != null && !a.fullName.isEmpty()) return a.fullName;
        if (a.nickName != null && !a.nickName.isEmpty()) return a.nickName;
        return a.phone;
    }

    static String checkPhone(Request r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new SiteServer.Fail("手机号格式不正确");
        return phone;
    }

    private Object sendCode(Request r) {
        String phone = checkPhone(r);
        long now = System.currentTimeMillis();
        Code last = codes.get(phone);
        if (last != null && now - last.issued < CODE_INTERVAL_MILLIS) throw new SiteServer.Fail("验证码已发送，请稍后再试");
        codes.put(phone, new Code(String.format("%06d", random.nextInt(1000000)), now));
        return null;
    }

    private Object login(Request r) {
        String phone = checkPhone(r);
        Account a = byPhone.get(phone);
        if (r.num("type", 1) == 1) {
            useCode(phone, r.need("code", "请输入验证码"));
            if (a == null) a = register(phone);
        } else {
            String password = r.need("password", "请输入密码");
            if (a == null) throw new SiteServer.Fail("该手机号未注册");
            if (a.password == null) throw new SiteServer.Fail("未设置密码，请使用验证码登录");
            if (!a.password.equals(password)) throw new SiteServer.Fail("密码错误");
        }
        a.signIns++;
        endSessions(a.id);
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), a.id);
        sessions.put(s.token, s);
        r.session = s;
        r.newToken = s.token;
        if (!server.companies.isMember(a.companyId, a.id)) a.companyId = server.companies.firstCompanyOf(a.id);
        Map<String, Object> user = userBean(a);
        user.put("isFirstLogin", a.signIns == 1 ? 1 : 0);
        return user;
    }

    /** The UserBean shape. */
    public Map<String, Object> userBean(Account a) {
        Companies.Company c = server.companies.company(a.companyId);
        return map("id", a.id, "phone", a.phone, "nickName", a.nickName, "fullName", a.fullName,
                "img", a.img, "email", a.email, "companyId", a.companyId, "companyName", c == null ? "" : c.title);
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) throw new SiteServer.Fail("密码须为6-20位");
    }

    private void useCode(String phone, String code) {
        Code c = codes.get(phone);
        if (c == null || !c.code.equals(code)) throw new SiteServer.Fail("验证码错误");
        if (System.currentTimeMillis() - c.issued > CODE_TTL_MILLIS) throw new SiteServer.Fail("验证码已过期，请重新获取");
        codes.remove(phone);
    }

    /** The signed-in user's password; without a session, that of phone proven by its code (ends its sessions). */
    private Object setPassword(Request r) {
        Account a = r.session != null || r.str("phone") == null ? r.user() : byPhone.get(checkPhone(r));
        if (a == null) throw new SiteServer.Fail("该手机号未注册");
        String password = r.need("password", "请输入密码");
        checkPassword(password);
        if (r.session == null) {
            useCode(a.phone, r.need("code", "请输入验证码"));
            endSessions(a.id);
        }
        a.password = password;
        return null;
    }

    private Object updatePassword(Request r) {
        Account a = r.user();
        String old = r.need("oldPassword", "请输入原密码");
        String password = r.need("password", "请输入新密码");
        if (a.password == null || !a.password.equals(old)) throw new SiteServer.Fail("原密码错误");
        checkPassword(password);
        a.password = password;
        return null;
    }

    /** UserInfoBean: the user as seen in a company (companyId, else the current one). */
    private Object userInfo(Request r) {
        Account a = r.user();
        String companyId = r.str("companyId") != null ? r.str("companyId") : a.companyId;
        Companies.Company c = server.companies.company(companyId);
        Companies.Member m = server.companies.member(companyId, a.id);
        Map<String, Object> info = map("id", a.id, "img", a.img, "nickName", a.nickName,
                "fullName", m != null ? m.fullName : a.fullName, "phone", a.phone,
                "email", a.email, "companyName", m == null ? "" : c.title, "sectionName", "", "roleName", "",
                "isShow", 0);
        if (m != null) {
            Companies.Section s = server.companies.section(m.sectionId);
            Roles.Role role = server.roles.role(m.roleId);
            info.put("sectionName", s == null ? "" : s.title);
            info.put("roleName", role == null ? "" : role.name);
            info.put("isShow", role != null && role.menus.containsKey(server.roles.menuId("HGHJ_YP")) ? 1 : 0);
        }
        return info;
    }

    private Object updateUser(Request r) {
        Account a = r.user();
        if (r.fields.containsKey("img")) a.img = r.fields.get("img");
        if (r.fields.containsKey("nickName")) a.nickName = r.fields.get("nickName");
        if (r.fields.containsKey("email")) a.email = r.fields.get("email");
        if (r.fields.containsKey("fullName")) a.fullName = r.fields.get("fullName");
        for (Companies.Member m : server.companies.members) if (m.userId.equals(a.id)) m.fullName = a.fullName;
        return null;
    }
}
