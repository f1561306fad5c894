// Server replacement, a stand-in for the app's backend used by the tests and the start: VIP grades, orders, payment parameters, free version and activation code.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import static server.FakeServer.Fail;
import static server.FakeServer.map;
import static server.FakeServer.ok;

/**
 * 会员（api.md §11）：按年级和学科下会员订单并定价（order）、支付参数（pay_tk）、学科图片（get_grade_pic）、
 * 年级与学科（grade）、激活码（code_buy，总是拒绝）、免费版（free_buy），以及“我的订单”（order_list、order_info）。
 * <p>
 * 订单下单后是未支付，pay_tk 只交回支付参数，没有调用会把订单变成已付。free_buy 记下该用户在该年级该学科上的免费版，
 * 并留一张 0 元的已完成订单；别的块用 {@code server.countOf("free_buy:<年级代码>:<学科id>", account)}（1 为有）读它。
 * “我的订单”只列已完成的会员订单。
 */
public class VipApi implements Area {

    /** 会员订单 */
    static class VipOrder {
        int order_id;
        String ordersn;
        int user_id;
        int grade;
        List<Integer> subjects;
        String amount;
        boolean paid;
        String pay_method = "";
        String pay_transaction_id = "";
        String pay_time = "";
    }

    private static int ordersnSeq;

    private FakeServer server;
    private final Map<Integer, JsonObject> grades = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    /** 订单号 → 会员订单 */
    private final Map<String, VipOrder> orders = new LinkedHashMap<>();
    /** 用户 → 领过免费版的 "年级代码:学科id" */
    private final Map<Integer, Set<String>> freeVersions = new HashMap<>();
    private int nextOrderId = 1;

    @Override
    public void install(FakeServer server) {
        this.server = server;
        for (JsonElement e : server.seed("grades").getAsJsonArray()) {
            grades.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : server.seed("subjects").getAsJsonArray()) {
            subjects.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonObject g : grades.values()) {
            for (JsonElement s : g.getAsJsonArray("subjects")) {
                String key = g.get("id").getAsInt() + ":" + s.getAsInt();
                server.count("free_buy:" + key,
                        account -> freeVersions.getOrDefault(account.id, Collections.emptySet()).contains(key) ? 1 : 0);
            }
        }

        server.on("v1/grade", this::grade);
        server.on("v1/get_grade_pic", this::gradePic);
        server.on("v1/order", this::order);
        server.on("app_payment/pay_tk", this::payTk);
        server.on("v1/free_buy", this::freeBuy);
        server.on("v1/code_buy", this::codeBuy);
        server.on("v1/order_list", this::orderList);
        server.on("v1/order_info", this::orderInfo);
    }

    /** 各年级开设的学科与每个学科的价格。 */
    private Object grade(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonObject g : grades.values()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement s : g.getAsJsonArray("subjects")) {
                JsonObject subject = subjects.get(s.getAsInt());
                list.add(map("id", s.getAsInt(), "name", subject.get("name").getAsString(), "icon", subject.get("icon").getAsString()));
            }
            data.add(map("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(),
                    "price", price(g.get("id").getAsInt()), "subject", list));
        }
        return ok(data);
    }

    private Object gradePic(Req r) {
        String id = r.param("subject_id", "");
        JsonObject subject = id.matches("\\d+") ? subjects.get(Integer.parseInt(id)) : null;
        if (subject == null) throw new Fail("学科不存在");
        return ok(map("name", subject.get("name").getAsString(), "icon", subject.get("icon").getAsString()));
    }

    /** 会员下单：年级代码与逗号分隔的学科 id；价格 = 该年级每科价格 × 学科数。订单为未支付。 */
    private Object order(Req r) {
        State.Account me = r.user();
        int grade = grade(r.param("grade", ""));
        List<Integer> chosen = subjects(grade, r.param("subject", ""));
        VipOrder o = newOrder(me, grade, chosen,
                String.format(Locale.US, "%.2f", Double.parseDouble(price(grade)) * chosen.size()));
        return ok("下单成功", map("price", o.amount, "ordersn", o.ordersn));
    }

    /** 会员订单的支付参数：type wechat / alipay。订单仍是未支付。 */
    private Object payTk(Req r) {
        VipOrder o = orders.get(r.param("order_no", ""));
        if (o == null) throw new Fail("订单不存在");
        if (o.paid) throw new Fail("订单已支付");
        return payParams(r.param("type", ""), o.ordersn, o.amount,
                grades.get(o.grade).get("name").getAsString() + subjectNames(o.subjects) + "会员");
    }

    /** 免费版：记下该年级这些学科，留一张 0 元的已完成订单，data 是订单号。 */
    private Object freeBuy(Req r) {
        State.Account me = r.user();
        int grade = grade(r.param("grade", ""));
        List<Integer> chosen = subjects(grade, r.param("subject", ""));
        Set<String> mine = freeVersions.computeIfAbsent(me.id, k -> new HashSet<>());
        boolean added = false;
        for (int s : chosen) {
            added |= mine.add(grade + ":" + s);
        }
        if (!added) throw new Fail("已经领取过该课程的免费版");
        VipOrder o = newOrder(me, grade, chosen, "0.00");
        o.paid = true;
        o.pay_method = "免费使用";
        o.pay_transaction_id = o.ordersn;
        o.pay_time = now();
        return ok("领取成功", o.ordersn);
    }

    /** 激活码：总是拒绝。 */
    private Object codeBuy(Req r) {
        r.user();
        throw new Fail("激活码无效或密码错误");
    }

    /** 我的会员订单（已完成的），新的在前。 */
    private Object orderList(Req r) {
        State.Account me = r.user();
        List<Object> data = new ArrayList<>();
        for (VipOrder o : orders.values()) {
            if (o.user_id != me.id || !o.paid) continue;
            data.add(0, map("order_id", o.order_id,
                    "photo", subjects.get(o.subjects.get(0)).get("icon").getAsString(),
                    "name", grades.get(o.grade).get("name").getAsString() + "会员",
                    "subject_name", subjectNames(o.subjects),
                    "amount", o.amount));
        }
        return ok(data);
    }

    private Object orderInfo(Req r) {
        State.Account me = r.user();
        int id = r.intParam("id", -1);
        for (VipOrder o : orders.values()) {
            if (o.order_id == id && o.user_id == me.id) {
                return ok(map("pay_transaction_id", o.pay_transaction_id, "pay_method", o.pay_method, "pay_time", o.pay_time));
            }
        }
        throw new Fail("订单不存在");
    }

    // ---------------- 给两块共用：订单号与支付参数 ----------------

    /** 订单号：前缀 + 下单时间 + 序号，如 KC202612172003300001。 */
    static synchronized String newOrdersn(String prefix) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return prefix + f.format(new Date()) + String.format(Locale.US, "%04d", ++ordersnSeq % 10000);
    }

    /**
     * 支付参数。wechat：微信 App 支付参数，放在根上不套信封（WeixinBean）；alipay：{code:1, data: 支付宝 orderInfo}。
     * 这里只交回参数，不会有支付结果回来。
     */
    static Object payParams(String type, String ordersn, String amount, String subject) {
        long timestamp = System.currentTimeMillis() / 1000;
        if ("wechat".equals(type)) {
            String appid = "wx0000000000000000";
            String partnerid = "1900000109";
            String prepayid = "wx" + ordersn;
            String noncestr = UUID.randomUUID().toString().replace("-", "");
            // Real WeChat Pay signs this string with MD5 only after appending "&key=" and the
            // merchant's API key. This stub hashes the string with no key, so the sign only has
            // the shape of a real one.
            String sign = md5("appid=" + appid + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + partnerid
                    + "&prepayid=" + prepayid + "&timestamp=" + timestamp).toUpperCase(Locale.US);
            return map("appid", appid, "partnerid", partnerid, "prepayid", prepayid,
                    "noncestr", noncestr, "timestamp", timestamp, "sign", sign);
        }
        if ("alipay".equals(type)) {
            String biz = FakeServer.GSON.toJson(map("out_trade_no", ordersn, "total_amount", amount,
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            String unsigned = "app_id=2021000000000000&biz_content=" + encode(biz) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + encode(f.format(new Date(timestamp * 1000)))
                    + "&version=1.0";
            // A sign_type of RSA2 means Alipay expects a Base64 RSA signature over the SHA-256
            // digest of this string. This stub appends a plain MD5 hex digest instead.
            return ok(unsigned + "&sign=" + md5(unsigned));
        }
        throw new Fail("不支持的支付方式");
    }

    // ---------------- 小工具 ----------------

    private VipOrder newOrder(State.Account me, int grade, List<Integer> chosen, String amount) {
        VipOrder o = new VipOrder();
        o.order_id = nextOrderId++;
        o.ordersn = newOrdersn("VIP");
        o.user_id = me.id;
        o.grade = grade;
        o.subjects = chosen;
        o.amount = amount;
        orders.put(o.ordersn, o);
        return o;
    }

    private int grade(String code) {
        if (!code.matches("\\d+") || !grades.containsKey(Integer.parseInt(code))) throw new Fail("请选择年级");
        return Integer.parseInt(code);
    }

    /** 逗号分隔的学科 id，都要是该年级开设的学科。 */
    private List<Integer> subjects(int grade, String list) {
        Set<Integer> offered = new HashSet<>();
        for (JsonElement s : grades.get(grade).getAsJsonArray("subjects")) offered.add(s.getAsInt());
        List<Integer> chosen = new ArrayList<>();
        for (String s : list.split(",")) {
            if (s.trim().isEmpty()) continue;
            if (!s.trim().matches("\\d+") || !offered.contains(Integer.parseInt(s.trim()))) {
                throw new Fail("该年级没有所选课程");
            }
            if (!chosen.contains(Integer.parseInt(s.trim()))) chosen.add(Integer.parseInt(s.trim()));
        }
        if (chosen.isEmpty()) throw new Fail("请至少选择一个课程");
        return chosen;
    }

    private String price(int grade) {
        return server.seed("vip_subject_price").getAsJsonObject().get(String.valueOf(grade)).getAsString();
    }

    private String subjectNames(List<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            if (b.length() > 0) b.append("、");
            b.append(subjects.get(id).get("name").getAsString());
        }
        return b.toString();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date());
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
