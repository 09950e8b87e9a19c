/*
 * Stand-in for the app's backend: 速币 packages, Alipay orders for top-up and membership (kept
 * PENDING until Alipay's notify confirms them), the wallet ledger and teacher withdrawals.
 */
package server;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.StubServer.Fail;
import server.StubServer.Raw;
import server.StubServer.Reply;
import server.Store.Ledger;
import server.Store.Order;
import server.Store.User;

import static server.UserRoutes.none;
import static server.UserRoutes.role;

final class PayRoutes {

    /** 速币 packages: {price in yuan, coins}. */
    static final int[][] PACKAGES = {{10, 10}, {30, 32}, {50, 55}, {100, 120}};
    /** Membership cards by type 1..4: {price, months}. */
    static final int[][] VIP_CARDS = {{10, 1}, {30, 3}, {60, 6}, {120, 12}};

    private static KeyPair sMerchantKey;
    private static int sOrderSeq;

    private PayRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.mStore;

        s.route("GET", "ums/umsRechargeRecord/quickMoneyList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < PACKAGES.length; i++) {
                list.add(Store.map("id", String.valueOf(i + 1), "rechageMoney", PACKAGES[i][0], "setMoney", PACKAGES[i][0],
                        "quickMoney", PACKAGES[i][1], "modifyTime", "2024-01-01 00:00:00"));
            }
            return Store.map("quickMoneySetList", list);
        });

        s.route("POST", "api/aliPay/add/*/*", true, r -> {
            User u = r.user;
            role(u, 1, 3);
            if (u.identity == 1 && !"1".equals(u.payAuthority)) {
                throw new Fail(500, "家长未开通充值权限");
            }
            UserRoutes.sameUser(u, UserRoutes.str(r.json(), "userId"));
            for (int[] p : PACKAGES) {
                if (String.valueOf(p[0]).equals(r.path(0)) && String.valueOf(p[1]).equals(r.path(1))) {
                    Order o = newOrder(st, u, false, p[0]);
                    o.coins = p[1];
                    return new Reply("下单成功", orderString(s, o, "速币充值" + p[1]));
                }
            }
            throw new Fail(500, "充值套餐不存在");
        });

        s.route("GET", "api/aliPay/openVip/*/*", true, r -> {
            User u = r.user;
            UserRoutes.sameUser(u, r.path(0));
            int type = r.path(1).matches("[1-4]") ? Integer.parseInt(r.path(1)) : 0;
            if (type == 0) {
                throw new Fail(500, "会员类型不存在");
            }
            Order o = newOrder(st, u, true, VIP_CARDS[type - 1][0]);
            o.months = VIP_CARDS[type - 1][1];
            return new Reply("下单成功", orderString(s, o, "会员" + o.months + "个月"));
        });

        // Alipay's asynchronous notify: form fields in, plain "success"/"failure" out (as Alipay expects).
        s.route("POST", "api/aliPay/notify", false, r -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(r.body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(StubServer.decodeForm(pair.substring(0, eq)), StubServer.decodeForm(pair.substring(eq + 1)));
                }
            }
            Order o = st.mOrders.get(form.get("out_trade_no"));
            String status = form.get("trade_status");
            boolean ok = o != null && ("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))
                    && form.get("total_amount") != null && amountMatches(form.get("total_amount"), o.price);
            if (ok && !o.paid) {
                o.paid = true;
                credit(st, o);
                System.out.println("[server] Alipay notify: order " + o.no + " paid");
            }
            return new Raw(200, "text/plain", (ok ? "success" : "failure").getBytes(StandardCharsets.UTF_8));
        });

        s.route("POST", "ums/umsRechargeRecord/drawing/*/*", true, r -> {
            User u = r.user;
            role(u, 2);
            if (none(r.path(0))) {
                throw new Fail(500, "请输入支付宝账号");
            }
            int money;
            try {
                money = new BigDecimal(r.path(1).trim()).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new Fail(500, "请输入正确的提现金额");
            }
            if (money <= 0) {
                throw new Fail(500, "请输入正确的提现金额");
            }
            if (money > u.blance) {
                throw new Fail(500, "提现金额超出余额");
            }
            u.blance -= money;
            st.addLedger(u, 4, money, r.path(0));
            return new Reply("提现申请已提交", Store.map());
        });

        s.route("GET", "ums/record/amountDetail/*", true, r -> {
            User owner = r.user.identity == 2 ? r.user : Store.wallet(r.user);
            List<Object> list = new ArrayList<>();
            for (Ledger l : owner.ledger) {
                if (none(r.path(0)) || r.path(0).equals(String.valueOf(l.type))) {
                    list.add(Store.map("type", l.type, "quickMoney", l.amount, "name", l.name, "modifyTime", st.time(l.time)));
                }
            }
            return list;
        });
    }

    private static boolean amountMatches(String amount, int price) {
        try {
            return new BigDecimal(amount).compareTo(BigDecimal.valueOf(price)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Order newOrder(Store st, User u, boolean vip, int price) {
        Order o = new Order();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++sOrderSeq);
        o.user = u;
        o.vip = vip;
        o.price = price;
        st.mOrders.put(o.no, o);
        return o;
    }

    private static void credit(Store st, Order o) {
        if (!o.vip) {
            Store.wallet(o.user).coins += o.coins;
            st.addLedger(Store.wallet(o.user), 1, o.coins, "充值");
            return;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            if (!o.user.vipDue.isEmpty() && day.parse(o.user.vipDue).after(c.getTime())) {
                c.setTime(day.parse(o.user.vipDue));
            }
        } catch (java.text.ParseException ignored) {
            // an unreadable due date counts from today
        }
        c.add(Calendar.MONTH, o.months);
        o.user.vip = "1";
        o.user.vipDue = day.format(c.getTime());
    }

    /** Alipay app-pay order string: sorted params, values URL-encoded, RSA2-signed with this server's key. */
    static String orderString(StubServer s, Order o, String subject) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", "2021000000000000");
        params.put("biz_content", StubServer.GSON.toJson(Store.map("out_trade_no", o.no, "total_amount", o.price + ".00",
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m")));
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", s.mBaseUrl + "api/aliPay/notify");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            // This key pair is made on first use and lives only in this process. Alipay's gateway
            // checks an order string's signature against the public key registered for its app_id,
            // so it would not accept strings signed with this key.
            if (sMerchantKey == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                sMerchantKey = generator.generateKeyPair();
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(sMerchantKey.getPrivate());
            signature.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(signature.sign());
            return encoded.append("sign=").append(URLEncoder.encode(sign, "UTF-8")).toString();
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
