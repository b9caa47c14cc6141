/*
 * Stand-in server (see SiteServer): each user's wallet, payment orders, withdrawals and feedback.
 * pay/createPayOrder: type 0 top-up, 1 buy a resource, 2 tip its author (objectId the resource);
 * payType 3 pays from the balance at once, payType 1 (WeChat) and 2 (Alipay) only create an
 * unpaid order: those are billing services and nothing here reports them paid. Only a test's own
 * call to confirmPayment() settles such an order. The balance moves only by balance payments,
 * settled orders, sales and tips received, and withdrawals. A withdrawal takes at most the balance,
 * is held at once and stays in progress until settleWithdraw() pays it out or fails it (refund).
 * Record filter (user/selectUserPayRecord type): 0 all, 1 paid by Alipay, 2 top-ups, 3 paid by
 * WeChat, 4 withdrawals.
 */
package site.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static site.server.SiteServer.map;

public class Wallet {
    public static final int WECHAT = 1, ALIPAY = 2, BALANCE = 3;
    public static final int TOP_UP = 0, BUY = 1, TIP = 2;

    public static class Purse {
        /** In cents: the balance, all income received, all money paid out by withdrawals. */
        public long balance, income, withdrawn;
    }

    public static class Record {
        public String userId, title, time;
        public long cents;
        /** 0 balance or income, 1 WeChat, 2 Alipay, 4 withdrawal. */
        public int channel;
        public boolean topUp;
    }

    public static class Order {
        public String id, userId, objectId, time;
        public int payType, type;
        public long cents;
        public boolean paid;
    }

    public static class Withdrawal {
        public String id, userId, account, fullName, remark = "", time, withdrawTime = "";
        public int type, status = 1;
        public long cents;
    }

    public final Map<String, Purse> purses = new HashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    private final SiteServer server;

    Wallet(SiteServer s) {
        server = s;
        s.on("user/selectUserWallet", this::wallet);
        s.on("pay/createPayOrder", this::createOrder);
        s.on("user/selectUserPayRecord", this::recordList);
        s.on("user/insertWithdraw", this::withdraw);
        s.on("user/selectWithdrawList", this::withdrawList);
        s.on("user/insertFeedback", this::addFeedback);
    }

    public Purse purse(String userId) {
        return purses.computeIfAbsent(userId, k -> new Purse());
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static long cents(Request r, String field) {
        String v = r.need(field, "请输入金额");
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() <= 0) throw new SiteServer.Fail("金额必须大于0");
            return d.movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new SiteServer.Fail("金额格式错误");
        }
    }

    private void record(String userId, String title, long cents, int channel, boolean topUp) {
        Record x = new Record();
        x.userId = userId;
        x.title = title;
        x.cents = cents;
        x.channel = channel;
        x.topUp = topUp;
        x.time = SiteServer.now();
        records.add(x);
    }

    /** Confirms a WeChat / Alipay order as paid and settles it (tests only: nothing here pays). */
    public void confirmPayment(String orderId) {
        synchronized (server) {
            Order o = orders.get(orderId);
            if (o == null || o.paid || o.payType == BALANCE) throw new IllegalStateException("no unpaid order " + orderId);
            settle(o);
        }
    }

    /** Pays out (true) or fails (false, the money goes back to the balance) a withdrawal in progress. */
    public void settleWithdraw(String id, boolean paidOut, String remark) {
        synchronized (server) {
            Withdrawal w = withdrawals.get(id);
            if (w == null || w.status != 1) throw new IllegalStateException("no withdrawal in progress " + id);
            w.status = paidOut ? 2 : 3;
            w.remark = remark == null ? "" : remark;
            w.withdrawTime = SiteServer.now();
            if (paidOut) {
                purse(w.userId).withdrawn += w.cents;
            } else {
                purse(w.userId).balance += w.cents;
                record(w.userId, "提现失败退回", w.cents, 0, false);
            }
            server.messages.post(w.userId, Messages.SYSTEM, 0, w.id,
                    (paidOut ? "提现成功：" : "提现失败：") + yuan(w.cents) + "元" + (paidOut ? "" : " " + w.remark));
        }
    }

    private void settle(Order o) {
        o.paid = true;
        int channel = o.payType == BALANCE ? 0 : o.payType;
        if (o.type == TOP_UP) {
            purse(o.userId).balance += o.cents;
            record(o.userId, "充值", o.cents, channel, true);
            return;
        }
        Resources.Resource res = server.resources.resource(o.objectId);
        if (o.payType == BALANCE) purse(o.userId).balance -= o.cents;
        Purse author = purse(res.userId);
        author.balance += o.cents;
        author.income += o.cents;
        if (o.type == BUY) {
            record(o.userId, "购买资料《" + res.title + "》", -o.cents, channel, false);
            record(res.userId, "资料《" + res.title + "》售出", o.cents, 0, false);
            server.resources.sold(o.userId, res);
        } else {
            record(o.userId, "打赏资料《" + res.title + "》", -o.cents, channel, false);
            record(res.userId, "资料《" + res.title + "》收到打赏", o.cents, 0, false);
            server.messages.post(res.userId, Messages.SYSTEM, 7, res.id, "您的资料《" + res.title + "》收到打赏" + yuan(o.cents) + "元");
        }
    }

    private Object wallet(Request r) {
        Purse p = purse(r.user().id);
        return map("realMoney", yuan(p.balance), "appMoney", yuan(p.income), "money", yuan(p.withdrawn));
    }

    private Object createOrder(Request r) {
        Accounts.Account a = r.user();
        int payType = r.num("payType", 0), type = r.num("type", -1);
        if (payType < WECHAT || payType > BALANCE) throw new SiteServer.Fail("请选择支付方式");
        if (type < TOP_UP || type > TIP) throw new SiteServer.Fail("订单类型错误");
        Order o = new Order();
        o.userId = a.id;
        o.payType = payType;
        o.type = type;
        o.cents = cents(r, "orderMoney");
        if (type == TOP_UP) {
            if (payType == BALANCE) throw new SiteServer.Fail("请选择微信或支付宝充值");
        } else {
            Resources.Resource res = server.resources.visible(r.need("objectId", "资料不存在"), a.id);
            o.objectId = res.id;
            if (res.userId.equals(a.id)) throw new SiteServer.Fail(type == BUY ? "不能购买自己的资料" : "不能打赏自己的资料");
            if (type == BUY) {
                if (res.price <= 0) throw new SiteServer.Fail("该资料免费，无需购买");
                if (server.resources.bought(a.id, res.id)) throw new SiteServer.Fail("您已购买该资料");
                if (o.cents != res.price * 100L) throw new SiteServer.Fail("支付金额与资料价格不符");
            }
        }
        if (payType == BALANCE && purse(a.id).balance < o.cents) throw new SiteServer.Fail("余额不足，请先充值");
        o.id = server.newId();
        o.time = SiteServer.now();
        orders.put(o.id, o);
        if (payType == BALANCE) {
            settle(o);
            return null;
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (payType == WECHAT) {
            // The WeChat Pay app SDK needs a real appid, partnerid and a sign made with the
            // merchant key. This stub leaves all three empty and uses the order id as prepayid, so
            // a real WeChat client cannot pay from these fields, and the order stays unpaid until
            // confirmPayment().
            return map("appid", "", "partnerid", "", "prepayid", o.id, "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packages", "Sign=WXPay", "sign", "");
        }
        // A real Alipay app payment hands the client an order string that the server has signed,
        // with fields such as app_id and biz_content. This stub gives only the order id, the
        // amount and a nonce, with no signature, so the Alipay SDK cannot complete a payment from
        // it.
        return map("id", o.id, "responseState", "WAIT_BUYER_PAY",
                "aliPayResult", "out_trade_no=" + o.id + "&total_amount=" + yuan(o.cents) + "&nonce=" + nonce);
    }

    private Object recordList(Request r) {
        String userId = r.user().id;
        int filter = r.num("type", 0);
        List<Object> rows = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record x = records.get(i);
            if (!x.userId.equals(userId)) continue;
            boolean keep = filter == 0 || (filter == 1 && x.channel == ALIPAY) || (filter == 2 && x.topUp)
                    || (filter == 3 && x.channel == WECHAT) || (filter == 4 && x.channel == 4);
            if (!keep) continue;
            int sign = Long.signum(x.cents);
            rows.add(map("title", x.title, "time", x.time, "money", (int) (x.cents / 100) + (sign < 0 && x.cents % 100 != 0 ? -1 : 0),
                    "moneyStr", yuan(x.cents), "showLine", true));
        }
        return r.page(rows);
    }

    private Object withdraw(Request r) {
        Accounts.Account a = r.user();
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new SiteServer.Fail("请选择提现方式");
        String account = r.need("account", type == 1 ? "请输入手机号" : "请输入账号");
        if (type == 1 && !account.matches("1\\d{10}")) throw new SiteServer.Fail("请输入正确的手机号");
        String name = r.need("nickName", "请输入真实姓名");
        long cents = cents(r, "money");
        Purse p = purse(a.id);
        if (cents > p.balance) throw new SiteServer.Fail("超出可提现金额");
        Withdrawal w = new Withdrawal();
        w.id = server.newId();
        w.userId = a.id;
        w.type = type;
        w.account = account;
        w.fullName = name;
        w.cents = cents;
        w.time = SiteServer.now();
        withdrawals.put(w.id, w);
        p.balance -= cents;
        record(a.id, type == 1 ? "微信提现" : "支付宝提现", -cents, 4, false);
        return null;
    }

    /** BonusWithdrawBean rows; withdrawStatus 0 and type 0 mean any. No service charge is taken. */
    private Object withdrawList(Request r) {
        String userId = r.user().id;
        int status = r.num("withdrawStatus", 0), type = r.num("type", 0);
        List<Withdrawal> all = new ArrayList<>(withdrawals.values());
        List<Object> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Withdrawal w = all.get(i);
            if (!w.userId.equals(userId) || (status != 0 && w.status != status) || (type != 0 && w.type != type)) continue;
            rows.add(map("time", w.time, "type", w.type, "money", yuan(w.cents), "remark", w.remark, "serviceCharge", "0.00",
                    "realityMoney", yuan(w.cents), "withdrawTime", w.withdrawTime, "account", w.account, "fullName", w.fullName,
                    "withdrawStatus", w.status));
        }
        return r.page(rows);
    }

    private Object addFeedback(Request r) {
        Accounts.Account a = r.user();
        String content = r.need("content", "请输入反馈内容");
        feedback.add(map("id", server.newId(), "userId", a.id, "ideaType", r.str("ideaType"), "content", content,
                "phone", r.str("phone"), "urls", r.str("urls"), "time", SiteServer.now()));
        return null;
    }
}
