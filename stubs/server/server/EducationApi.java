// Server replacement, a stand-in for the app's backend used by the tests and the start: family education, courses, teachers, my courses and single-course orders.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import static server.FakeServer.Fail;
import static server.FakeServer.map;
import static server.FakeServer.ok;

/**
 * 家庭教育：首页、兴趣、课程分类与搜索、免费课程、课程详情与目录、老师主页与关注（api.md §10），
 * 我的课程（my_course / my_course_del）、学能教育课程（course_list），以及单门课程的购买（§11 的 pay_show、
 * v_order_confirm、pay_kc）。
 * <p>
 * 课程种类（video_info 的 video.type）：1 免费，2 会员免费，3 付费。video.user_buy 为 1 表示这位用户可以看整门课
 * （免费课；会员看会员免费课；付过款的课），为 0 表示要先购买。课程订单下单后一直是未支付，这里没有任何调用会把它变成已付。
 */
public class EducationApi implements Area {

    /** 种子里的课程不多，每页 2 条，好让翻页真的发生 */
    static final int PAGE_SIZE = 2;

    static final int TYPE_FREE = 1;
    static final int TYPE_VIP_FREE = 2;
    static final int TYPE_PAID = 3;

    /** 课程订单 */
    static class CourseOrder {
        int order_id;
        String ordersn;
        int user_id;
        String course_id;
        String amount;
        boolean paid;
        long create_time;
    }

    /** 我的课程表中的一行：看到哪一课、看到第几秒 */
    static class Progress {
        int lesson_id;
        String duration_now = "0";
    }

    private FakeServer server;

    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> teachers = new LinkedHashMap<>();
    private final List<JsonObject> lessons = new ArrayList<>();
    private final Map<Integer, String> categoryNames = new HashMap<>();

    /** 用户 → 关注的老师 */
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** 用户 → 感兴趣的分类 */
    private final Map<Integer, List<Integer>> interests = new HashMap<>();
    /** 用户 → 当前课程（最近打开详情的课程，pay_show / v_order_confirm 用它） */
    private final Map<Integer, String> currentCourse = new HashMap<>();
    /** 用户 → 我的课程（课程 id → 进度），按最近打开排在前面 */
    private final Map<Integer, LinkedHashMap<String, Progress>> tables = new HashMap<>();
    /** 订单号 → 课程订单 */
    private final Map<String, CourseOrder> orders = new LinkedHashMap<>();
    private int nextOrderId = 1;

    @Override
    public void install(FakeServer server) {
        this.server = server;
        server.count("course_num", a -> tables.containsKey(a.id) ? tables.get(a.id).size() : 0);
        for (JsonElement e : server.seed("courses").deepCopy().getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            courses.put(c.get("course_id").getAsString(), c);
        }
        for (JsonElement e : server.seed("teachers").getAsJsonArray()) {
            teachers.put(e.getAsJsonObject().get("teacher_id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : server.seed("lessons").getAsJsonArray()) {
            lessons.add(e.getAsJsonObject());
        }
        for (JsonElement e : server.seed("course_categories").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            categoryNames.put(c.get("category_id").getAsInt(), c.get("category_name").getAsString());
        }

        server.on("v1/family_index", this::familyIndex);
        server.on("v1/family_recommend", this::familyRecommend);
        server.on("v1/family_lesson", this::familyLesson);
        server.on("v1/course_category", r -> ok(server.seed("course_categories")));
        server.on("v1/interest_list", r -> ok(server.seed("interests")));
        server.on("v1/interest_save", this::interestSave);
        server.on("v1/course_search", this::courseSearch);
        server.on("v1/free_course", this::freeCourse);
        server.on("v1/teacher_home", this::teacherHome);
        server.on("v1/teacher_care", this::teacherCare);
        server.on("v1/video_info", this::videoInfo);
        server.on("v1/video_lessons", this::videoLessons);
        server.on("v1/my_course", this::myCourse);
        server.on("v1/my_course_del", this::myCourseDel);
        server.on("v1/course_list", this::courseList);

        server.on("v1/pay_show", this::payShow);
        server.on("v1/v_order_confirm", this::orderConfirm);
        server.on("app_payment/pay_kc", this::payKc);
    }

    // ---------------- 首页 ----------------

    /** 轮播、分类、免费专区（按播放量）、最新课程（按上架时间）、广告位（至少一条）。 */
    private Object familyIndex(Req r) {
        List<Object> free = new ArrayList<>();
        for (JsonObject c : byPv(free())) {
            free.add(map("course_name", str(c, "course_name"), "image_url", str(c, "cover"), "pv", str(c, "pv"),
                    "action_type", 1, "action_target", str(c, "course_id")));
        }
        List<Object> week = new ArrayList<>();
        for (JsonObject c : newest(new ArrayList<>(courses.values()))) {
            if (week.size() == 4) break;
            week.add(map("course_name", str(c, "course_name"), "image_url", str(c, "cover"),
                    "action_type", 1, "action_target", str(c, "course_id")));
        }
        JsonObject banners = server.seed("banners").getAsJsonObject();
        return ok(map("banner", banners.get("family"),
                "category", server.seed("course_categories"),
                "free", free,
                "week", week,
                "ad1", banners.get("family_ad")));
    }

    /** 推荐课程：用户感兴趣分类的课程在前，其余按播放量。 */
    private Object familyRecommend(Req r) {
        State.Account me = r.userOrNull();
        List<Integer> liked = me == null || !interests.containsKey(me.id) ? new ArrayList<>() : interests.get(me.id);
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject c : byPv(new ArrayList<>(courses.values()))) {
            (liked.contains(c.get("category_id").getAsInt()) ? first : rest).add(c);
        }
        first.addAll(rest);
        List<Object> data = new ArrayList<>();
        for (JsonObject c : first) {
            data.add(map("course_id", str(c, "course_id"),
                    "cover", str(c, "cover"),
                    "category_name", categoryNames.get(c.get("category_id").getAsInt()),
                    "course_name", str(c, "course_name"),
                    "describe", str(c, "describe"),
                    "vip_free", c.get("vip_free").getAsInt(),
                    "lesson_num", String.valueOf(lessonsOf(str(c, "course_id")).size()),
                    "price", str(c, "price"),
                    "pv", str(c, "pv")));
        }
        return ok(data);
    }

    /** 书单 */
    private Object familyLesson(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonElement e : server.seed("lesson_lists").getAsJsonArray()) {
            JsonObject list = e.getAsJsonObject();
            List<Object> items = new ArrayList<>();
            for (JsonElement id : list.getAsJsonArray("courses")) {
                JsonObject c = courses.get(id.getAsString());
                items.add(map("image_url", str(c, "cover"), "course", map("course_name", str(c, "course_name"))));
            }
            data.add(map("list_id", str(list, "list_id"),
                    "list_name", str(list, "list_name"),
                    "course_count", String.valueOf(items.size()),
                    "pv", str(list, "pv"),
                    "foreword", str(list, "foreword"),
                    "course_list_course", items));
        }
        return ok(data);
    }

    // ---------------- 兴趣 ----------------

    /** ids 为逗号分隔的兴趣分类 id。 */
    private Object interestSave(Req r) {
        State.Account me = r.user();
        Set<Integer> known = new HashSet<>();
        for (JsonElement e : server.seed("interests").getAsJsonArray()) {
            known.add(e.getAsJsonObject().get("category_id").getAsInt());
        }
        List<Integer> ids = new ArrayList<>();
        for (String s : r.param("ids", "").split(",")) {
            if (s.trim().isEmpty()) continue;
            int id = Integer.parseInt(s.trim());
            if (!known.contains(id)) throw new Fail("兴趣分类不存在");
            if (!ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) throw new Fail("请选择至少一个感兴趣的知识");
        interests.put(me.id, ids);
        return ok("保存成功", null);
    }

    // ---------------- 课程列表 ----------------

    /** 按分类、老师、关键词（课程名、简介、老师名、分类名）筛选，新课在前，分页。 */
    private Object courseSearch(Req r) {
        String category = r.param("category_id", "");
        String teacher = r.param("teacher_id", "");
        String keyword = r.param("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (!category.isEmpty() && !category.equals(str(c, "category_id"))) continue;
            if (!teacher.isEmpty() && !teacher.equals(str(c, "teacher_id"))) continue;
            if (!keyword.isEmpty() && !matches(c, keyword)) continue;
            found.add(c);
        }
        return ok(pageOf(newest(found), r.intParam("page", 1), false));
    }

    /** 免费课程，新课在前，分页；create_date 是秒级时间戳。 */
    private Object freeCourse(Req r) {
        return ok(pageOf(newest(free()), r.intParam("page", 1), true));
    }

    private boolean matches(JsonObject c, String keyword) {
        return str(c, "course_name").contains(keyword)
                || str(c, "describe").contains(keyword)
                || str(teacherOf(c), "user_name").contains(keyword)
                || categoryNames.getOrDefault(c.get("category_id").getAsInt(), "").contains(keyword);
    }

    private Map<String, Object> pageOf(List<JsonObject> list, int page, boolean unixDate) {
        List<Object> items = new ArrayList<>();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < list.size() && i < from + PAGE_SIZE; i++) {
            JsonObject c = list.get(i);
            JsonObject t = teacherOf(c);
            items.add(map("course_id", str(c, "course_id"),
                    "course_name", str(c, "course_name"),
                    "cover", str(c, "cover"),
                    "pv_num", str(c, "pv"),
                    "create_date", unixDate ? String.valueOf(seconds(str(c, "create_date"))) : str(c, "create_date"),
                    "teacher_name", str(t, "user_name"),
                    "teacher_cover", str(t, "teacher_cover"),
                    "describe", str(c, "describe")));
        }
        return map("returnVideo", items, "pageCount", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    // ---------------- 老师 ----------------

    private Object teacherHome(Req r) {
        JsonObject t = teacher(r.param("id", ""));
        State.Account me = r.userOrNull();
        return ok(map("teacher_id", t.get("teacher_id").getAsInt(),
                "profile_picture", str(t, "profile_picture"),
                "user_name", str(t, "user_name"),
                "introduce", str(t, "introduce"),
                "care", follows(me, t.get("teacher_id").getAsInt()) ? 1 : 0));
    }

    /** type 1 关注，2 取消关注。 */
    private Object teacherCare(Req r) {
        State.Account me = r.user();
        int id = teacher(r.param("teacher_id", "")).get("teacher_id").getAsInt();
        Set<Integer> mine = follows.computeIfAbsent(me.id, k -> new HashSet<>());
        String type = r.param("type", "");
        if ("1".equals(type)) {
            if (!mine.add(id)) throw new Fail("已关注该老师");
            return ok("关注成功", null);
        }
        if ("2".equals(type)) {
            if (!mine.remove(id)) throw new Fail("还未关注该老师");
            return ok("已取消关注", null);
        }
        throw new Fail("参数错误");
    }

    private JsonObject teacher(String id) {
        JsonObject t = id.matches("\\d+") ? teachers.get(Integer.parseInt(id)) : null;
        if (t == null) throw new Fail("老师不存在");
        return t;
    }

    private boolean follows(State.Account me, int teacherId) {
        return me != null && follows.containsKey(me.id) && follows.get(me.id).contains(teacherId);
    }

    /** 关注人数：种子里的基数加上本服务器上关注他的用户。 */
    private int fans(int teacherId) {
        int n = teachers.get(teacherId).get("fans").getAsInt();
        for (Set<Integer> mine : follows.values()) {
            if (mine.contains(teacherId)) n++;
        }
        return n;
    }

    // ---------------- 课程详情 / 目录 ----------------

    /**
     * 课程详情。每次打开播放量加一；已登录时把它记成用户的当前课程，并放进“我的课程”（排到最前），
     * history 是用户在这门课上看到的那一课（第一次是第一课，从 0 秒起）。
     */
    private Object videoInfo(Req r) {
        JsonObject c = course(r.param("id", ""));
        String courseId = str(c, "course_id");
        State.Account me = r.userOrNull();
        c.addProperty("pv", c.get("pv").getAsInt() + 1);
        List<JsonObject> list = lessonsOf(courseId);

        Progress progress = null;
        if (me != null) {
            currentCourse.put(me.id, courseId);
            LinkedHashMap<String, Progress> table = tables.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            progress = table.remove(courseId);
            if (progress == null) {
                progress = new Progress();
                progress.lesson_id = list.isEmpty() ? 0 : list.get(0).get("lesson_id").getAsInt();
            }
            // 最近打开的排在最前
            LinkedHashMap<String, Progress> reordered = new LinkedHashMap<>();
            reordered.put(courseId, progress);
            reordered.putAll(table);
            tables.put(me.id, reordered);
        }
        JsonObject lesson = progress == null ? (list.isEmpty() ? null : list.get(0)) : lesson(progress.lesson_id);

        int duration = 0;
        for (JsonObject l : list) duration += l.get("duration").getAsInt();
        JsonObject t = teacherOf(c);
        int teacherId = t.get("teacher_id").getAsInt();

        Map<String, Object> video = map("cover", str(c, "cover"),
                "look", c.get("pv").getAsInt(),
                "user_buy", mayWatch(me, c) ? 1 : 0,
                "type", type(c),
                "price", str(c, "price"),
                "category", c.get("category_id").getAsInt(),
                "course_name", str(c, "course_name"),
                "course_id", courseId,
                "chapter_id", lesson == null ? 0 : lesson.get("chapter_id").getAsInt(),
                "duration_all", String.valueOf(duration));
        Map<String, Object> history = map("lesson_name", lesson == null ? "" : str(lesson, "lesson_name"),
                "lesson_id", lesson == null ? 0 : lesson.get("lesson_id").getAsInt(),
                "video_id", lesson == null ? "" : str(lesson, "video_id"),
                "duration_now", progress == null ? "0" : progress.duration_now);
        Map<String, Object> teacher = map("teacher_id", teacherId,
                "collect", 0,
                "care", follows(me, teacherId) ? 1 : 0,
                "teacher_cover", str(t, "teacher_cover"),
                "teacher_name", str(t, "user_name"),
                "num", String.valueOf(fans(teacherId)));
        return ok(map("video", video, "history", history, "teacher", teacher,
                "user", map("user_vip", me != null && me.paid ? 1 : 0)));
    }

    /** 课程目录：按章分组的课时。 */
    private Object videoLessons(Req r) {
        JsonObject c = course(r.param("id", ""));
        Map<Integer, Map<String, Object>> chapters = new LinkedHashMap<>();
        for (JsonObject l : lessonsOf(str(c, "course_id"))) {
            Map<String, Object> chapter = chapters.computeIfAbsent(l.get("chapter_id").getAsInt(),
                    k -> map("chapter_id", k, "chapter_name", str(l, "chapter_name"), "lesson", new ArrayList<>()));
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) chapter.get("lesson");
            items.add(map("lesson_id", l.get("lesson_id").getAsInt(),
                    "lesson_name", str(l, "lesson_name"),
                    "video_id", str(l, "video_id"),
                    "duration", str(l, "duration")));
        }
        return ok(new ArrayList<>(chapters.values()));
    }

    private JsonObject course(String id) {
        JsonObject c = courses.get(id);
        if (c == null) throw new Fail("课程不存在");
        return c;
    }

    /** 1 免费，2 会员免费，3 付费 */
    static int type(JsonObject c) {
        if (c.get("free").getAsInt() == 1) return TYPE_FREE;
        if (c.get("vip_free").getAsInt() == 1) return TYPE_VIP_FREE;
        return TYPE_PAID;
    }

    /** 可以看整门课：免费课；会员看会员免费课；付过款的课。 */
    private boolean mayWatch(State.Account me, JsonObject c) {
        int type = type(c);
        if (type == TYPE_FREE) return true;
        if (me == null) return false;
        if (type == TYPE_VIP_FREE && me.paid) return true;
        return bought(me, str(c, "course_id"));
    }

    private boolean bought(State.Account me, String courseId) {
        for (CourseOrder o : orders.values()) {
            if (o.user_id == me.id && o.course_id.equals(courseId) && o.paid) return true;
        }
        return false;
    }

    // ---------------- 我的课程 ----------------

    /** 打开过详情的课程与进度，最近的在前，分页。 */
    private Object myCourse(Req r) {
        State.Account me = r.user();
        List<Map.Entry<String, Progress>> rows = new ArrayList<>(tables.getOrDefault(me.id, new LinkedHashMap<>()).entrySet());
        List<Object> items = new ArrayList<>();
        int from = (Math.max(r.intParam("page", 1), 1) - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            JsonObject c = courses.get(rows.get(i).getKey());
            Progress p = rows.get(i).getValue();
            JsonObject l = lesson(p.lesson_id);
            items.add(map("course_id", str(c, "course_id"),
                    "cover", str(c, "cover"),
                    "course_name", str(c, "course_name"),
                    "lesson_name", l == null ? "" : str(l, "lesson_name"),
                    "duration_now", p.duration_now));
        }
        return ok(map("allPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE, "tableList", items));
    }

    private Object myCourseDel(Req r) {
        State.Account me = r.user();
        LinkedHashMap<String, Progress> table = tables.get(me.id);
        if (table == null || table.remove(r.param("course_id", "")) == null) throw new Fail("课程不在我的课程中");
        if (currentCourse.containsKey(me.id) && !table.containsKey(currentCourse.get(me.id))) {
            currentCourse.remove(me.id);
        }
        return ok("删除成功", null);
    }

    /** 学能教育课程：这位用户可以看整门的课程。 */
    private Object courseList(Req r) {
        State.Account me = r.user();
        List<Object> items = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (!mayWatch(me, c)) continue;
            items.add(map("course_id", str(c, "course_id"),
                    "course_name", str(c, "course_name"),
                    "cover", str(c, "cover"),
                    "describe", str(c, "describe")));
        }
        return ok(map("returnVideo", items));
    }

    // ---------------- 单门课程购买 ----------------

    /** 用户与当前课程（最近打开详情的课程）的购买信息。 */
    private Object payShow(Req r) {
        State.Account me = r.user();
        JsonObject c = current(me);
        return ok(map("user", map("telephone", me.phone,
                        "profile_picture", me.profile_picture,
                        "user_name", me.user_name,
                        "vip_level", map("value", me.paid ? 1 : 0)),
                "video", map("cover", str(c, "cover"),
                        "course_name", str(c, "course_name"),
                        "teacher_name", str(teacherOf(c), "user_name"),
                        "price", str(c, "price"))));
    }

    /** 为当前课程下一个未支付的订单，data 是订单号。 */
    private Object orderConfirm(Req r) {
        State.Account me = r.user();
        JsonObject c = current(me);
        int type = type(c);
        if (type == TYPE_FREE) throw new Fail("免费课程无需购买");
        if (type == TYPE_VIP_FREE && me.paid) throw new Fail("会员可免费观看该课程");
        if (bought(me, str(c, "course_id"))) throw new Fail("已购买该课程");
        CourseOrder o = new CourseOrder();
        o.order_id = nextOrderId++;
        o.ordersn = VipApi.newOrdersn("KC");
        o.user_id = me.id;
        o.course_id = str(c, "course_id");
        o.amount = str(c, "price");
        o.create_time = System.currentTimeMillis();
        orders.put(o.ordersn, o);
        return ok("下单成功", o.ordersn);
    }

    /**
     * 课程订单的支付参数：type wechat 回微信 App 支付参数（不套信封），alipay 回支付宝 orderInfo。
     * 这个请求可能不带 token，按订单号认订单。订单仍是未支付。
     */
    private Object payKc(Req r) {
        CourseOrder o = orders.get(r.param("order_no", ""));
        if (o == null) throw new Fail("订单不存在");
        if (o.paid) throw new Fail("订单已支付");
        String subject = str(courses.get(o.course_id), "course_name");
        return VipApi.payParams(r.param("type", ""), o.ordersn, o.amount, subject);
    }

    private JsonObject current(State.Account me) {
        String id = currentCourse.get(me.id);
        if (id == null) throw new Fail("请先选择课程");
        return courses.get(id);
    }

    // ---------------- 小工具 ----------------

    private List<JsonObject> free() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (type(c) == TYPE_FREE) list.add(c);
        }
        return list;
    }

    private List<JsonObject> lessonsOf(String courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : lessons) {
            if (courseId.equals(str(l, "course_id"))) list.add(l);
        }
        return list;
    }

    private JsonObject lesson(int id) {
        for (JsonObject l : lessons) {
            if (l.get("lesson_id").getAsInt() == id) return l;
        }
        return null;
    }

    private JsonObject teacherOf(JsonObject c) {
        return teachers.get(c.get("teacher_id").getAsInt());
    }

    private static List<JsonObject> byPv(List<JsonObject> list) {
        list.sort((a, b) -> b.get("pv").getAsInt() - a.get("pv").getAsInt());
        return list;
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        list.sort((a, b) -> str(b, "create_date").compareTo(str(a, "create_date")));
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** "yyyy-MM-dd HH:mm:ss"（北京时间）→ 秒 */
    private static long seconds(String date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return f.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
}
