// Server replacement, a stand-in for the app's backend used by the tests and the start: sign-in, session and profile endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static server.FakeServer.Fail;
import static server.FakeServer.map;
import static server.FakeServer.ok;

/**
 * 登录 / 注册 / 会话（api.md §2）、个人中心（§3）与版本检查（§13）。
 */
public class AuthApi implements Area {

    private FakeServer server;
    private State state;
    /** 上传的图片：路径 → 内容 */
    private final Map<String, Req.Part> uploads = new HashMap<>();

    @Override
    public void install(FakeServer server) {
        this.server = server;
        this.state = server.state;
        server.on("v1/is_register", this::isRegister);
        server.on("v1/send_sms", this::sendSms);
        server.on("v1/sms_login", this::smsLogin);
        server.on("v1/login", this::login);
        server.on("v1/face_login", this::faceLogin);
        server.on("v1/wechat_login", this::wechatLogin);
        server.on("v1/wechat_login2", this::wechatLogin2);
        server.on("v1/user_init", this::userInit);
        server.on("v1/area_all", r -> ok(server.seed("areas")));
        server.on("v1/logout", this::logout);
        server.on("v1/pwdedit", this::pwdedit);
        server.on("v1/version", r -> ok(server.seed("version")));

        server.on("v1/user_center", this::userCenter);
        server.on("v1/user_account", this::userAccount);
        server.on("v1/user_edit", this::userEdit);
        server.on("v1/phone_bind", this::phoneBind);
        server.on("v1/user_area_edit", this::userAreaEdit);
        server.on("v1/get_gift", this::getGift);
        server.on("v1/admin/uploadimg", this::uploadimg);
        server.on("v1/bind_pro_pic", this::bindProPic);
        server.on("v1/face_bind", this::faceBind);
        server.onPrefix("uploads/", this::download);
    }

    /** 登录结果（RegisterBean / MyAccountLoginBean 的 data）。type 0 表示还要完善资料。 */
    private Map<String, Object> loginData(State.Account account, String token) {
        return map("type", account.profile_done ? 1 : 0,
                "user_token", token,
                "user_id", String.valueOf(account.id),
                "vip_level", account.vipLevel());
    }

    private Object loginResult(State.Account account) {
        String msg = account.profile_done ? "登录成功" : "注册成功";
        return ok(msg, loginData(account, state.login(account)));
    }

    // ---------------- §2 登录 / 注册 ----------------

    /** 未注册：成功；已注册：错误，msg 含“已经注册”。 */
    private Object isRegister(Req r) {
        State.Account account = state.byPhone(r.param("phone"));
        if (account != null && account.profile_done) throw new Fail("该手机号已经注册");
        return ok("未注册", null);
    }

    private Object sendSms(Req r) {
        String phone = r.param("phone", r.param("telephone"));
        if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
        state.sendSms(phone);
        return ok("验证码已发送", null);
    }

    /** 验证码登录；新手机号就建账号。 */
    private Object smsLogin(Req r) {
        String phone = r.param("phone");
        state.useSms(phone, r.param("code"));
        State.Account account = state.byPhone(phone);
        if (account == null) {
            account = state.create();
            account.phone = phone;
        }
        return loginResult(account);
    }

    private Object login(Req r) {
        State.Account account = state.byPhone(r.param("account"));
        if (account == null) throw new Fail("账号不存在");
        if (account.password.isEmpty() || !account.password.equals(r.param("password"))) {
            throw new Fail("账号或密码错误");
        }
        return ok("登录成功", loginData(account, state.login(account)));
    }

    /** 与绑定过（face_bind）的人脸比对，登录那个账号；没绑定过的人脸被拒。 */
    private Object faceLogin(Req r) {
        String face = stripBlank(r.param("file_base64", ""));
        if (face.isEmpty()) throw new Fail("未识别到人脸");
        State.Account account = state.byFace(face);
        if (account == null) throw new Fail("人脸未绑定账号，请先用其他方式登录");
        return loginResult(account);
    }

    /**
     * 微信授权后登录。data 是授权回来的 code，这里直接当作 openid。已登录的用户调用时把微信绑到自己名下；
     * 已绑定的 openid 直接登录；否则回 type 0 和 openid（WXEntryActivity 随后输入手机号，经 wechat_login2 绑定）。
     */
    private Object wechatLogin(Req r) {
        String openid = r.param("data", "");
        if (openid.isEmpty()) throw new Fail("微信授权失败");
        State.Account me = r.userOrNull();
        if (me != null) {
            me.openid = openid;
            me.wx_name = "微信用户";
            return ok("绑定成功", loginData(me, r.token));
        }
        State.Account account = state.byOpenid(openid);
        if (account == null) return ok("请绑定手机号", map("type", 0, "openid", openid));
        return loginResult(account);
    }

    /** 微信绑定手机号：核对验证码，把 openid 绑到该手机号的账号（没有就建）。 */
    private Object wechatLogin2(Req r) {
        String phone = r.param("telephone");
        state.useSms(phone, r.param("code"));
        State.Account account = state.byPhone(phone);
        if (account == null) {
            account = state.create();
            account.phone = phone;
        }
        account.openid = r.param("openid");
        account.wx_name = "微信用户";
        return loginResult(account);
    }

    /** 新用户完善资料并设密码。 */
    private Object userInit(Req r) {
        State.Account account = r.user();
        account.password = r.param("password", "");
        account.user_name = r.param("name", "");
        account.gender = r.param("sex", "未知");
        account.birthday = r.param("birthday", "");
        account.school = r.param("school", "");
        account.grade = r.param("grade");
        account.province_id = r.intParam("province_id", -1);
        account.city_id = r.intParam("city_id", -1);
        account.region_id = r.intParam("region_id", -1);
        String phone = r.param("phone", "");
        if (!phone.isEmpty() && account.phone.isEmpty()) account.phone = phone;
        account.profile_done = true;
        return ok("提交成功", null);
    }

    private Object logout(Req r) {
        r.user();
        state.logout(r.token);
        return ok("退出成功", null);
    }

    private Object pwdedit(Req r) {
        State.Account account = r.user();
        String password = r.param("password", "");
        if (password.isEmpty()) throw new Fail("请输入密码");
        account.password = password;
        return ok("密码修改成功", null);
    }

    // ---------------- §3 个人中心 ----------------

    private Object userCenter(Req r) {
        State.Account account = r.user();
        JsonObject links = server.seed("links").getAsJsonObject();
        return ok(map(
                "pet", account.pet,
                "user_name", account.user_name,
                "user_data", map("level", account.level, "integral", account.integral, "briefing", String.valueOf(account.briefing)),
                "notenum", String.valueOf(server.countOf("notenum", account)),
                "wrongnum", String.valueOf(server.countOf("wrongnum", account)),
                "collectnum", String.valueOf(server.countOf("collectnum", account)),
                "profile_picture", account.profile_picture,
                "agreement_url", links.get("agreement_url").getAsString(),
                "cat_url", links.get("cat_url").getAsString(),
                "recommend_url", links.get("recommend_url").getAsString()));
    }

    private Object userAccount(Req r) {
        State.Account account = r.user();
        JsonObject links = server.seed("links").getAsJsonObject();
        JsonObject province = find(server.seed("areas").getAsJsonArray(), account.province_id);
        JsonObject city = province == null ? null : find(province.getAsJsonArray("city"), account.city_id);
        JsonObject county = city == null || city.get("county") == null ? null : find(city.getAsJsonArray("county"), account.region_id);
        Map<String, Object> data = map(
                "privacy", links.get("privacy").getAsString(),
                "user_name", account.user_name,
                "gender", map("text", account.gender),
                "birthday", account.birthday,
                "grade", account.grade,
                "province", map("text", name(province)),
                "city", map("text", name(city)),
                "county", map("text", name(county)),
                "school", account.school,
                "telephone", account.phone,
                "bind_wx_name", account.wx_name,
                "user_face_id", account.user_face_id);
        return ok(data);
    }

    /** 改一项资料：object 为 user_name / gender / birthday / grade / school。 */
    private Object userEdit(Req r) {
        State.Account account = r.user();
        String content = r.param("content", "");
        switch (r.param("object", "")) {
            case "user_name":
                account.user_name = content;
                break;
            case "gender":
                account.gender = "1".equals(content) ? "男" : "2".equals(content) ? "女" : "未知";
                break;
            case "birthday":
                account.birthday = content;
                break;
            case "grade":
                account.grade = content;
                break;
            case "school":
                account.school = content;
                break;
            default:
                throw new Fail("不能修改该项");
        }
        return ok("修改成功", null);
    }

    /** 换绑手机号：验证码发到新手机号；新号不能已被别的账号使用。 */
    private Object phoneBind(Req r) {
        State.Account account = r.user();
        String phone = r.param("phone");
        State.Account other = state.byPhone(phone);
        if (other != null && other != account) throw new Fail("该手机号已被使用");
        state.useSms(phone, r.param("code"));
        account.phone = phone;
        return ok("绑定成功", null);
    }

    private Object userAreaEdit(Req r) {
        State.Account account = r.user();
        account.province_id = r.intParam("province_id", -1);
        account.city_id = r.intParam("city_id", -1);
        account.region_id = r.intParam("region_id", -1);
        return ok("修改成功", null);
    }

    /** 领取礼物；type 2 是猫。 */
    private Object getGift(Req r) {
        State.Account account = r.user();
        if ("2".equals(r.param("type"))) account.pet = 1;
        return ok("领取成功", null);
    }

    /** 保存上传的图片（multipart 部分 "file"），回它的地址。 */
    private Object uploadimg(Req r) {
        r.user();
        Req.Part file = r.part("file");
        if (file == null) throw new Fail("请选择图片");
        String name = file.filename == null ? "" : file.filename;
        int dot = name.lastIndexOf('.');
        String path = "uploads/" + (uploads.size() + 1) + (dot >= 0 ? name.substring(dot) : ".jpg");
        uploads.put(path, file);
        return ok("上传成功", map("filepath", server.url(path)));
    }

    private Object download(Req r) {
        Req.Part file = uploads.get(r.path);
        if (file == null) return new MockResponse().setResponseCode(404);
        String type = file.contentType == null || file.contentType.startsWith("multipart/") ? "image/jpeg" : file.contentType;
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(file.bytes));
    }

    private Object bindProPic(Req r) {
        State.Account account = r.user();
        account.profile_picture = r.param("pic", "");
        return ok("设置成功", null);
    }

    private Object faceBind(Req r) {
        State.Account account = r.user();
        String face = stripBlank(r.param("file_base64", ""));
        if (face.isEmpty()) throw new Fail("未识别到人脸");
        account.face = face;
        account.user_face_id = String.valueOf(account.id);
        return ok("绑定成功", null);
    }

    // ---------------- 小工具 ----------------

    private static String stripBlank(String s) {
        return s.replaceAll("\\s", "");
    }

    private static JsonObject find(JsonArray list, int id) {
        if (list == null) return null;
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String name(JsonObject area) {
        return area == null ? "" : area.get("name").getAsString();
    }
}
