// Server replacement, a stand-in for the app's backend used by the tests and the start: PK endpoints and the PK WebSocket.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static server.FakeServer.Fail;
import static server.FakeServer.map;
import static server.FakeServer.ok;

/**
 * PK 天梯（api.md §9、§9.1）：HTTP 的 into_pk、pk_get_question、pkque_judge、pk_rem_group、pk_user_ques，
 * PK 首页、排行榜、战绩与结果（pk_main、pk_bang、pk_record、pk_result），以及 PK 的 WebSocket（根路径 ""）。
 * <p>
 * WebSocket 消息都是 {"controller":"Pk","action":…,"params":[{…}]}：
 * <ul>
 * <li>findPkUser {grade_id, score, user_id, profile_picture, nickname}：同一 grade_id 里找一个正在等待的人
 * （段位分最接近的），找到就建房间，给双方各发 {"action":"findPkUser","msg":"开始做题","groupname",…,"rival":{…}}；
 * 找不到就排队，回 {"action":"findPkUser","msg":"正在匹配对手"}。连接断开即出队。</li>
 * <li>getPkQuestion {groupname, all_question, user_id}：回 {"action":"getPkQuestion","data":[自己, 对手]}，
 * 每项 already_question、right_question、profile_picture、nickname。</li>
 * <li>commitQuestion {groupname, is_right, user_id}：记一题进度，回 {"action":"commitQuestion","msg":"成功"}，
 * 并把新进度推给对手查询进度的连接。</li>
 * </ul>
 * 判胜负：两人都交卷（pkque_judge，服务器按 answer1 重新判分）后，答对多者胜；一样多时总用时少者胜；
 * 再一样时先交卷者胜。中途退出（查询进度的连接断开或 pk_rem_group 时还没交卷）判负。
 * 胜者段位分 +20（一颗星），负者 -20（不低于 0）。星 = 段位分 % 100 / 20（0..4）。
 */
public class PkApi implements Area {

    /** 一场 PK 的题数（应用每秒查询进度时带的 all_question 也是 5） */
    static final int QUESTION_COUNT = 5;
    static final int WIN_POINTS = 20;
    static final int LOSE_POINTS = 20;
    /** 飙升榜统计最近 7 天的段位分变化 */
    static final long SURGE_MILLIS = 7L * 24 * 60 * 60 * 1000;
    static final int RANK_SIZE = 10;
    static final int NEWS_SIZE = 10;

    /** 一名玩家的天梯资料。种子里的天梯玩家没有账号，id 为负数。 */
    static class Profile {
        int id;
        String user_name = "";
        String gender = "未知";
        String all_grade_id = "";
        int score;
        int wins;
        int games;
        /** 段位分变化：{时间, 变化} */
        final List<long[]> changes = new ArrayList<>();
        /** 战绩，新的在前 */
        final List<Map<String, Object>> records = new ArrayList<>();

        int surge(long now) {
            int sum = 0;
            for (long[] c : changes) {
                if (now - c[0] <= SURGE_MILLIS) sum += (int) c[1];
            }
            return sum;
        }

        int odds() {
            return games == 0 ? 0 : Math.round(wins * 100f / games);
        }
    }

    /** 房间里的一名玩家 */
    static class Player {
        int userId;
        String nickname = "";
        String profile_picture = "";
        int already;
        int right;
        /** 已交卷（或退出） */
        boolean finished;
        boolean quit;
        /** 交卷顺序 */
        long finishOrder;
        int time;
        /** 题号 → 所选答案 */
        final Map<String, String> answers = new HashMap<>();
        /** 查询进度的连接，进度变化时推给它 */
        WebSocket progressSocket;
    }

    /** 一个 PK 房间 */
    static class Group {
        String groupname;
        String qGroupId;
        /** players[0] 是发起者（先排队的人） */
        final Player[] players = new Player[2];
        List<JsonObject> questions;
        boolean settled;
        /** 胜者的 userId，0 表示没有胜者（双方都退出） */
        int winner;

        Player player(int userId) {
            for (Player p : players) {
                if (p != null && p.userId == userId) return p;
            }
            return null;
        }

        Player rival(int userId) {
            for (Player p : players) {
                if (p != null && p.userId != userId) return p;
            }
            return null;
        }
    }

    /** 排队等待匹配的人 */
    static class Waiting {
        WebSocket socket;
        String grade_id;
        int score;
        int userId;
        String nickname;
        String profile_picture;
    }

    private FakeServer server;
    private State state;
    private final Map<Integer, Profile> profiles = new LinkedHashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, Group> byQGroupId = new HashMap<>();
    private final List<Waiting> queue = new ArrayList<>();
    /** 用户当前所在的房间 */
    private final Map<Integer, Group> current = new HashMap<>();
    /** 播报：{winName}，新的在前 */
    private final List<Map<String, Object>> news = new ArrayList<>();
    private int nextGroup = 1;
    private long nextFinish = 1;

    @Override
    public void install(FakeServer server) {
        this.server = server;
        this.state = server.state;
        server.count("pk_num", a -> profiles.containsKey(a.id) ? profiles.get(a.id).games : 0);
        server.count("pk_win_num", a -> profiles.containsKey(a.id) ? profiles.get(a.id).wins : 0);
        JsonElement seeded = server.seed("pk_players");
        if (seeded != null) {
            int id = -1;
            for (JsonElement e : seeded.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Profile p = new Profile();
                p.id = id--;
                p.user_name = o.get("user_name").getAsString();
                p.gender = o.get("gender").getAsString();
                p.all_grade_id = o.get("all_grade_id").getAsString();
                p.score = o.get("score").getAsInt();
                p.wins = o.get("wins").getAsInt();
                p.games = o.get("games").getAsInt();
                p.changes.add(new long[]{System.currentTimeMillis(), o.get("surge").getAsInt()});
                profiles.put(p.id, p);
            }
        }
        server.on("v1/into_pk", this::intoPk);
        server.on("v1/pk_get_question", this::getQuestion);
        server.on("v1/pkque_judge", this::judge);
        server.on("v1/pk_rem_group", this::remGroup);
        server.on("v1/pk_user_ques", this::userQues);
        server.on("v1/pk_main", this::pkMain);
        server.on("v1/pk_bang", this::pkBang);
        server.on("v1/pk_record", this::pkRecord);
        server.on("v1/pk_result", this::pkResult);
        server.onWebSocket("", r -> new Socket());
    }

    // ---------------- 天梯资料 ----------------

    private Profile profile(State.Account account) {
        Profile p = profiles.get(account.id);
        if (p == null) {
            p = new Profile();
            p.id = account.id;
            profiles.put(account.id, p);
        }
        p.user_name = account.user_name;
        p.gender = account.gender;
        return p;
    }

    /** 进入 PK：建立或更新自己的天梯资料（年级）。all_grade_id 为 "0" 时年级还没加载，不改。 */
    private Object intoPk(Req r) {
        Profile p = profile(r.user());
        String grade = r.param("all_grade_id", "0");
        if (!grade.isEmpty() && !"0".equals(grade)) p.all_grade_id = grade;
        return ok("进入成功", null);
    }

    // ---------------- 题目、交卷、解析 ----------------

    /** 房间的题目：第一次请求时按知识点选定，双方拿到同一套题。没有的房间就新建（请求者为发起者）。 */
    private Object getQuestion(Req r) {
        State.Account account = r.user();
        String groupname = r.param("groupname", "");
        if (groupname.isEmpty()) throw new Fail("房间不存在");
        Group g = groups.get(groupname);
        if (g == null) g = newGroup(groupname);
        Player me = g.player(account.id);
        if (me == null) {
            if (g.players[0] == null) me = g.players[0] = player(account, null, null);
            else if (g.players[1] == null) me = g.players[1] = player(account, null, null);
            else throw new Fail("该 PK 已满员");
            current.put(account.id, g);
        }
        if (g.questions == null) {
            int knowledgeId;
            try {
                knowledgeId = Integer.parseInt(r.param("knowledgeid", "").trim());
            } catch (NumberFormatException e) {
                throw new Fail("知识点不存在");
            }
            List<JsonObject> picked = pickQuestions(knowledgeId);
            if (picked.isEmpty()) throw new Fail("该知识点暂无题目");
            g.questions = picked;
        }
        List<Object> all = new ArrayList<>();
        for (JsonObject q : g.questions) {
            all.add(map("questions", map(
                    "id", q.get("id").getAsString(),
                    "qtype", str(q, "qtype"),
                    "title", str(q, "title"),
                    "option_a", str(q, "option_a"),
                    "option_b", str(q, "option_b"),
                    "option_c", str(q, "option_c"),
                    "option_d", str(q, "option_d"),
                    "option_e", str(q, "option_e"),
                    "answer1", str(q, "answer1"))));
        }
        return ok(map("qGroupId", g.qGroupId, "questionAll", all));
    }

    /**
     * 选题：先是该知识点（及其下级）的题，再是同一章（顶层知识点）的，再是同年级同学科的，最多 QUESTION_COUNT 道。
     */
    private List<JsonObject> pickQuestions(int knowledgeId) {
        JsonArray roots = server.seed("knowledge").getAsJsonArray();
        JsonObject root = null;
        JsonObject node = null;
        for (JsonElement e : roots) {
            JsonObject found = find(e.getAsJsonObject(), knowledgeId);
            if (found != null) {
                root = e.getAsJsonObject();
                node = found;
                break;
            }
        }
        if (root == null) return new ArrayList<>();
        List<Set<Integer>> tiers = new ArrayList<>();
        tiers.add(ids(node, new LinkedHashSet<>()));
        tiers.add(ids(root, new LinkedHashSet<>()));
        Set<Integer> same = new LinkedHashSet<>();
        for (JsonElement e : roots) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "gradeId").equals(str(root, "gradeId")) && str(o, "subjectId").equals(str(root, "subjectId"))) {
                ids(o, same);
            }
        }
        tiers.add(same);
        List<JsonObject> picked = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Set<Integer> tier : tiers) {
            for (JsonElement e : server.seed("questions").getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                if (picked.size() >= QUESTION_COUNT) return picked;
                if (tier.contains(q.get("knowledge_id").getAsInt()) && seen.add(q.get("id").getAsString())) {
                    picked.add(q);
                }
            }
        }
        return picked;
    }

    /** 交卷：按 answer1 判分，记下答案和总用时；双方都交卷后结算。 */
    private Object judge(Req r) {
        State.Account account = r.user();
        Group g = byQGroupId.get(r.param("qGroupId", ""));
        Player me = g == null ? null : g.player(account.id);
        if (me == null || g.questions == null) throw new Fail("没有该 PK 记录");
        if (me.finished) throw new Fail("已经提交过了");
        JsonArray answers = new JsonParser().parse(r.param("questionAll", "[]")).getAsJsonArray();
        int time = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            me.answers.put(str(a, "id"), str(a, "user_question"));
            try {
                time += Integer.parseInt(str(a, "time").trim());
            } catch (NumberFormatException ignored) {
                // 没有用时按 0 计
            }
        }
        int right = 0;
        for (JsonObject q : g.questions) {
            if (str(q, "answer1").equals(me.answers.get(q.get("id").getAsString()))) right++;
        }
        me.already = g.questions.size();
        me.right = right;
        me.time = time;
        finish(g, me);
        return ok("提交成功", map("report_id", g.qGroupId));
    }

    /** 离开当前房间；还没交卷就算退出（判负）。 */
    private Object remGroup(Req r) {
        State.Account account = r.user();
        Group g = current.remove(account.id);
        if (g != null) {
            Player me = g.player(account.id);
            if (me != null && !me.finished) quit(g, me);
        }
        return ok("清除成功", null);
    }

    /** 自己在这场 PK 里每道题的对错与解析，按出题顺序。 */
    private Object userQues(Req r) {
        State.Account account = r.user();
        Group g = byQGroupId.get(r.param("qGroupId", ""));
        Player me = g == null ? null : g.player(account.id);
        if (me == null || g.questions == null) throw new Fail("没有该 PK 记录");
        List<Object> data = new ArrayList<>();
        for (JsonObject q : g.questions) {
            String mine = me.answers.get(q.get("id").getAsString());
            data.add(map(
                    "is_right", str(q, "answer1").equals(mine) ? 1 : 0,
                    "user_question", mine == null ? "" : mine,
                    "questions", map(
                            "id", q.get("id").getAsString(),
                            "qtype", str(q, "qtype"),
                            "title", str(q, "title"),
                            "option_a", str(q, "option_a"),
                            "option_b", str(q, "option_b"),
                            "option_c", str(q, "option_c"),
                            "option_d", str(q, "option_d"),
                            "option_e", str(q, "option_e"),
                            "answer1", str(q, "answer1"),
                            "parse", str(q, "parse"),
                            "question_knowledge_basic_id", Collections.singletonList(
                                    map("knowledge_basic_id", str(q, "knowledge_id"))))));
        }
        return ok(data);
    }

    // ---------------- 结算 ----------------

    private void finish(Group g, Player p) {
        p.finished = true;
        p.finishOrder = nextFinish++;
        Player rival = g.rival(p.userId);
        if (rival != null && rival.finished) settle(g);
        if (rival != null) push(g, rival);
    }

    /** 退出：判负；进度记成做完，好让对手的界面能结束。 */
    private void quit(Group g, Player p) {
        p.quit = true;
        if (g.questions != null) p.already = g.questions.size();
        finish(g, p);
    }

    /** 答对多者胜，一样多时用时少者胜，再一样时先交卷者胜；退出者负。记段位分、胜场、战绩和播报。 */
    private void settle(Group g) {
        if (g.settled) return;
        g.settled = true;
        Player a = g.players[0];
        Player b = g.players[1];
        Player win;
        if (a.quit || b.quit) {
            win = a.quit && b.quit ? null : a.quit ? b : a;
        } else if (a.right != b.right) {
            win = a.right > b.right ? a : b;
        } else if (a.time != b.time) {
            win = a.time < b.time ? a : b;
        } else {
            win = a.finishOrder < b.finishOrder ? a : b;
        }
        g.winner = win == null ? 0 : win.userId;
        long now = System.currentTimeMillis();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now));
        for (Player p : g.players) {
            Profile prof = profile(state.byId(p.userId));
            boolean won = p == win;
            int delta = won ? WIN_POINTS : -Math.min(LOSE_POINTS, prof.score);
            prof.score += delta;
            prof.games++;
            if (won) prof.wins++;
            prof.changes.add(new long[]{now, delta});
            Player rival = g.rival(p.userId);
            prof.records.add(0, map(
                    "qGroupId", g.qGroupId,
                    "create_date", date,
                    "right_question", String.valueOf(p.right),
                    "question_num", String.valueOf(g.questions == null ? 0 : g.questions.size()),
                    "time", String.valueOf(p.time),
                    "is_success", won ? 1 : 0,
                    "is_group_leader", p == a ? 1 : 0,
                    "initiator", map("user_name", a.nickname),
                    "challenged", map("user_name", b.nickname),
                    "dan_change", delta,
                    "rival", map("user_name", rival.nickname)));
        }
        if (win != null) {
            Player lose = g.rival(win.userId);
            news.add(0, map("winName", win.nickname + " 战胜了 " + lose.nickname));
            while (news.size() > NEWS_SIZE) news.remove(news.size() - 1);
        }
    }

    // ---------------- 首页、排行、战绩、结果 ----------------

    /** PK 首页：我的段位、星、胜率、胜场、名次，年级榜和飙升榜前几名，播报，最近战绩。 */
    private Object pkMain(Req r) {
        State.Account account = r.user();
        Profile me = profile(account);
        String grade = r.param("all_grade_id", "");
        if (grade.isEmpty() || "0".equals(grade)) grade = me.all_grade_id;
        List<Profile> gradeRank = gradeRank(grade);
        List<Map<String, Object>> records = me.records;
        return ok(map(
                "user", map("user_name", account.user_name, "profile_picture", account.profile_picture,
                        "gender", map("text", account.gender)),
                "dan", String.valueOf(me.score),
                "star", star(me.score),
                "odds", String.valueOf(me.odds()),
                "win_number", String.valueOf(me.wins),
                "game_number", String.valueOf(me.games),
                "rank", gradeRank.indexOf(me) + 1,
                "dds_info", rows(top(gradeRank)),
                "surge_info", rows(top(surgeRank(grade))),
                "pk_info", news,
                "pk_record", records.subList(0, Math.min(3, records.size()))));
    }

    /** 排行榜：type 1（默认）本年级段位榜，2 飙升榜（最近 7 天段位分涨得最多）。number 从 0 起。 */
    private Object pkBang(Req r) {
        Profile me = profile(r.user());
        String grade = r.param("all_grade_id", "");
        if (grade.isEmpty() || "0".equals(grade)) grade = me.all_grade_id;
        List<Profile> list = "2".equals(r.param("type")) ? surgeRank(grade) : gradeRank(grade);
        return ok(rows(list));
    }

    /** 我的战绩，新的在前。 */
    private Object pkRecord(Req r) {
        return ok(profile(r.user()).records);
    }

    /** 一场 PK 的结果：双方成绩、胜负、我的段位分变化。对手还没交卷时 is_end 为 0。 */
    private Object pkResult(Req r) {
        State.Account account = r.user();
        Group g = byQGroupId.get(r.param("qGroupId", ""));
        Player me = g == null ? null : g.player(account.id);
        if (me == null) throw new Fail("没有该 PK 记录");
        Player rival = g.rival(account.id);
        Profile prof = profile(account);
        Object change = 0;
        for (Map<String, Object> rec : prof.records) {
            if (g.qGroupId.equals(rec.get("qGroupId"))) change = rec.get("dan_change");
        }
        int num = g.questions == null ? 0 : g.questions.size();
        return ok(map(
                "is_end", g.settled ? 1 : 0,
                "is_success", g.settled && g.winner == account.id ? 1 : 0,
                "question_num", num,
                "self", result(me),
                "rival", rival == null ? result(new Player()) : result(rival),
                "dan", String.valueOf(prof.score),
                "star", star(prof.score),
                "dan_change", change));
    }

    private static Map<String, Object> result(Player p) {
        return map("nickname", p.nickname, "profile_picture", p.profile_picture,
                "right_question", p.right, "time", p.time, "is_quit", p.quit ? 1 : 0);
    }

    private List<Profile> gradeRank(String grade) {
        List<Profile> list = inGrade(grade);
        list.sort(Comparator.comparingInt((Profile p) -> -p.score).thenComparingInt(p -> -p.wins));
        return list;
    }

    private List<Profile> surgeRank(String grade) {
        long now = System.currentTimeMillis();
        List<Profile> list = inGrade(grade);
        list.sort(Comparator.comparingInt((Profile p) -> -p.surge(now)).thenComparingInt(p -> -p.score));
        return list;
    }

    /** 同年级的天梯玩家；年级未知时为全部。 */
    private List<Profile> inGrade(String grade) {
        List<Profile> list = new ArrayList<>();
        for (Profile p : profiles.values()) {
            if (grade == null || grade.isEmpty() || grade.equals(p.all_grade_id)) list.add(p);
        }
        return list;
    }

    private static List<Profile> top(List<Profile> list) {
        return list.subList(0, Math.min(RANK_SIZE, list.size()));
    }

    private static List<Object> rows(List<Profile> list) {
        List<Object> rows = new ArrayList<>();
        for (Profile p : list) {
            rows.add(map(
                    "number", rows.size(),
                    "user", map("user_name", p.user_name, "gender", map("text", p.gender)),
                    "dan", String.valueOf(p.score),
                    "odds", String.valueOf(p.odds()),
                    "win_number", String.valueOf(p.wins)));
        }
        return rows;
    }

    static int star(int score) {
        return score % 100 / 20;
    }

    // ---------------- 房间 ----------------

    private Group newGroup(String groupname) {
        Group g = new Group();
        g.groupname = groupname;
        g.qGroupId = String.valueOf(nextGroup++);
        groups.put(groupname, g);
        byQGroupId.put(g.qGroupId, g);
        return g;
    }

    private Player player(State.Account account, String nickname, String picture) {
        Player p = new Player();
        p.userId = account.id;
        p.nickname = nickname == null || nickname.isEmpty() ? account.user_name : nickname;
        p.profile_picture = picture == null || picture.isEmpty() ? account.profile_picture : picture;
        return p;
    }

    private Player player(Waiting w) {
        return player(state.byId(w.userId), w.nickname, w.profile_picture);
    }

    /** 把 p 看到的进度（[p, 对手]）发给 p 查询进度的连接。 */
    private void push(Group g, Player p) {
        if (p.progressSocket != null) p.progressSocket.send(progress(g, p));
    }

    private String progress(Group g, Player self) {
        Player rival = g.rival(self.userId);
        List<Object> data = new ArrayList<>();
        data.add(progressRow(self));
        data.add(progressRow(rival == null ? new Player() : rival));
        return FakeServer.GSON.toJson(map("action", "getPkQuestion", "data", data));
    }

    private static Map<String, Object> progressRow(Player p) {
        return map("already_question", p.already, "right_question", p.right,
                "profile_picture", p.profile_picture, "nickname", p.nickname);
    }

    // ---------------- WebSocket ----------------

    /** 一条 PK 连接。回调在 WebSocket 线程上，动状态前锁住 server。 */
    private class Socket extends WebSocketListener {

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject msg = new JsonParser().parse(text).getAsJsonObject();
            String action = str(msg, "action");
            JsonObject params = msg.has("params") && msg.getAsJsonArray("params").size() > 0
                    ? msg.getAsJsonArray("params").get(0).getAsJsonObject() : new JsonObject();
            int userId;
            try {
                userId = Integer.parseInt(str(params, "user_id").trim());
            } catch (NumberFormatException e) {
                return;
            }
            synchronized (server) {
                if (state.byId(userId) == null) return;
                switch (action) {
                    case "findPkUser":
                        findPkUser(ws, userId, params);
                        break;
                    case "getPkQuestion":
                        getPkQuestion(ws, userId, params);
                        break;
                    case "commitQuestion":
                        commitQuestion(ws, userId, params);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(code, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            gone(ws);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            gone(ws);
        }
    }

    /** 排队或配对。 */
    private void findPkUser(WebSocket ws, int userId, JsonObject params) {
        Waiting me = null;
        for (Waiting w : queue) {
            if (w.userId == userId) me = w;
        }
        if (me != null) queue.remove(me);
        me = new Waiting();
        me.socket = ws;
        me.userId = userId;
        me.grade_id = str(params, "grade_id");
        me.score = toInt(str(params, "score"));
        me.nickname = str(params, "nickname");
        me.profile_picture = str(params, "profile_picture");
        Waiting match = null;
        for (Waiting w : queue) {
            if (w.grade_id.equals(me.grade_id)
                    && (match == null || Math.abs(w.score - me.score) < Math.abs(match.score - me.score))) {
                match = w;
            }
        }
        if (match == null) {
            queue.add(me);
            ws.send(FakeServer.GSON.toJson(map("action", "findPkUser", "msg", "正在匹配对手")));
            return;
        }
        queue.remove(match);
        Group g = newGroup("pk" + match.userId + "_" + me.userId + "_" + nextGroup);
        g.players[0] = player(match);
        g.players[1] = player(me);
        current.put(match.userId, g);
        current.put(me.userId, g);
        match.socket.send(started(g, g.players[1]));
        ws.send(started(g, g.players[0]));
    }

    /** 给一方的“开始做题”：房间名和对手。 */
    private String started(Group g, Player rival) {
        Profile p = profiles.get(rival.userId);
        return FakeServer.GSON.toJson(map("action", "findPkUser", "msg", "开始做题", "groupname", g.groupname,
                "rival", map("user_id", String.valueOf(rival.userId), "nickname", rival.nickname,
                        "profile_picture", rival.profile_picture, "score", p == null ? "0" : String.valueOf(p.score))));
    }

    private void getPkQuestion(WebSocket ws, int userId, JsonObject params) {
        Group g = groups.get(str(params, "groupname"));
        Player me = g == null ? null : g.player(userId);
        if (me == null) return;
        me.progressSocket = ws;
        ws.send(progress(g, me));
    }

    private void commitQuestion(WebSocket ws, int userId, JsonObject params) {
        Group g = groups.get(str(params, "groupname"));
        Player me = g == null ? null : g.player(userId);
        if (me == null) return;
        int total = g.questions == null ? QUESTION_COUNT : g.questions.size();
        if (!me.finished && me.already < total) {
            me.already++;
            if ("1".equals(str(params, "is_right"))) me.right++;
        }
        ws.send(FakeServer.GSON.toJson(map("action", "commitQuestion", "msg", "成功",
                "already_question", me.already, "right_question", me.right)));
        Player rival = g.rival(userId);
        if (rival != null) push(g, rival);
    }

    /** 连接断开：出队；查询进度的连接断开而还没交卷，算退出。 */
    private void gone(WebSocket ws) {
        synchronized (server) {
            queue.removeIf(w -> w.socket == ws);
            for (Group g : groups.values()) {
                for (Player p : g.players) {
                    if (p != null && p.progressSocket == ws) {
                        p.progressSocket = null;
                        if (!p.finished && !g.settled) quit(g, p);
                    }
                }
            }
        }
    }

    // ---------------- 小工具 ----------------

    private static JsonObject find(JsonObject node, int id) {
        if (node.has("id") && node.get("id").getAsInt() == id) return node;
        if (node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                JsonObject found = find(c.getAsJsonObject(), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Set<Integer> ids(JsonObject node, Set<Integer> into) {
        into.add(node.get("id").getAsInt());
        if (node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) ids(c.getAsJsonObject(), into);
        }
        return into;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
