// Server replacement, a stand-in for the app's backend used by the tests and the start: accounts, tokens and SMS codes.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * 服务器保存的账号状态：账号、登录 token、短信验证码。各块自己的按用户数据（错题、收藏、订单……）
 * 放在各块的类里，以 Account.id 为键。
 */
public class State {

    /** 验证码有效期：5 分钟。用过一次即作废，重发时旧码作废。 */
    public static final long SMS_TTL_MILLIS = 5 * 60 * 1000;
    /** 验证码位数：与验证码输入框（MNPasswordEditText，默认 6 位）一致。 */
    public static final int SMS_LENGTH = 6;

    public static class Account {
        public int id;
        public String phone = "";
        public String password = "";
        public String user_name = "";
        /** "男" / "女" / "未知" */
        public String gender = "未知";
        public String birthday = "";
        public String school = "";
        /** 年级中文名（“一年级”…“高三”），未填为 null */
        public String grade;
        public int province_id = -1;
        public int city_id = -1;
        public int region_id = -1;
        public String profile_picture = "";
        /** 绑定的微信 openid 与微信名 */
        public String openid;
        public String wx_name = "";
        /** 绑定的人脸（Base64 文本，去掉空白）与其编号 */
        public String face;
        public String user_face_id = "";
        public String level = "1";
        /** 0..100 */
        public int integral;
        /** 精粹 */
        public int briefing;
        /** 1 = 已领猫 */
        public int pet;
        /** 已付费（年费会员）。服务器里没有设置它的调用，只有测试代码设置。 */
        public boolean paid;
        /** 已完善资料（user_init）；否则登录结果的 type 为 0 */
        public boolean profile_done;

        public String vipLevel() {
            return paid ? "年费会员" : "免费用户";
        }
    }

    private static class Sms {
        String code;
        long expires;
    }

    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10001;

    State(JsonObject seed) {
        JsonElement seeded = seed.get("accounts");
        if (seeded != null) {
            for (JsonElement e : seeded.getAsJsonArray()) {
                Account account = FakeServer.GSON.fromJson(e, Account.class);
                account.id = nextId++;
                account.profile_done = true;
                accounts.put(account.id, account);
            }
        }
    }

    public Account create() {
        Account account = new Account();
        account.id = nextId++;
        accounts.put(account.id, account);
        return account;
    }

    public Account byId(int id) {
        return accounts.get(id);
    }

    public Account byPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) return account;
        }
        return null;
    }

    public Account byOpenid(String openid) {
        for (Account account : accounts.values()) {
            if (openid.equals(account.openid)) return account;
        }
        return null;
    }

    public Account byFace(String face) {
        for (Account account : accounts.values()) {
            if (face.equals(account.face)) return account;
        }
        return null;
    }

    // ---------------- token ----------------

    /** 为账号签发一个新 token。 */
    public String login(Account account) {
        String token;
        do {
            token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        } while (tokens.containsKey(token));
        tokens.put(token, account.id);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public Account byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    // ---------------- 短信验证码 ----------------

    /** 生成并“发送”一个验证码：记下它，并打印出来（短信到达手机的替身）。 */
    public String sendSms(String phone) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < SMS_LENGTH; i++) code.append(random.nextInt(10));
        Sms s = new Sms();
        s.code = code.toString();
        s.expires = System.currentTimeMillis() + SMS_TTL_MILLIS;
        sms.put(phone, s);
        lastSms.put(phone, s.code);
        System.out.println("[FakeServer] 短信验证码 " + phone + ": " + s.code);
        return s.code;
    }

    /** 核对验证码；对了就作废它，不对以 405 结束请求。 */
    public void useSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null) throw new FakeServer.Fail(405, "请先获取验证码");
        if (System.currentTimeMillis() > s.expires) {
            sms.remove(phone);
            throw new FakeServer.Fail(405, "验证码已过期，请重新获取");
        }
        if (!s.code.equals(code)) throw new FakeServer.Fail(405, "验证码错误");
        sms.remove(phone);
    }

    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }
}
