// Server replacement, a stand-in for the app's backend used by the tests and the start: tasks, rewards and medals.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.FakeServer.Fail;
import static server.FakeServer.map;
import static server.FakeServer.ok;

/**
 * 任务与勋章（api.md §8）：任务链、任务中心头部（精粹与滚动播报）、每日/成长任务列表、领取任务奖励、勋章与领取勋章。
 * <p>
 * 任务的完成由种子里的 done 度量决定：login 是 init_task 的次数（应用每次启动 MainActivity 都调一次），profile 是资料是否填全，
 * 其余是别的块用 {@link FakeServer#count} 登记的计数名（没登记的为 0）。每日任务（type 1）当天的度量比当天开始时大即可领取，
 * 第二天重新开始；成长任务（type 2）度量 ≥ 1 即可领取，只能领一次。领取时把 briefing 加到用户的精粹，reward 加到经验
 * （integral，满 100 升一级）。勋章的 done 度量达到 target 即可领取，领取后为已获得。
 */
public class TaskApi implements Area {

    /** 滚动播报最多保留的条数 */
    private static final int FEED_SIZE = 10;

    /** 一个用户的任务链 */
    private static class Chain {
        /** 每日任务当前所属的日期 */
        LocalDate day;
        /** 每日任务：任务 id → 当天开始时的度量 */
        final Map<Integer, Integer> baseline = new HashMap<>();
        /** 当天已领取的每日任务 */
        final Set<Integer> dailyClaimed = new HashSet<>();
        /** 已领取的成长任务 */
        final Set<Integer> growthClaimed = new HashSet<>();
        /** init_task 的次数 */
        int logins;
        /** 累计领取的任务奖励次数 */
        int claimed;
        /** 已领取的勋章 */
        final Set<Integer> medals = new HashSet<>();
    }

    private FakeServer server;
    private final Map<Integer, Chain> chains = new HashMap<>();
    /** 最近获得精粹的记录（新的在前）：{user:{user_name}, score} */
    private final LinkedList<Map<String, Object>> feed = new LinkedList<>();

    @Override
    public void install(FakeServer server) {
        this.server = server;
        server.on("v1/init_task", this::initTask);
        server.on("v1/task_index", this::taskIndex);
        server.on("v1/task_list", this::taskList);
        server.on("v1/task_receive", this::taskReceive);
        server.on("v1/medal_list", this::medalList);
        server.on("v1/medal_receive", this::medalReceive);
    }

    // ---------------- 任务 ----------------

    /** 生成任务链（可重复调用），并记一次登录。 */
    private Object initTask(Req r) {
        State.Account account = r.user();
        Chain chain = chain(account);
        chain.logins++;
        return ok("任务已生成", null);
    }

    /** 任务中心头部：我的精粹与最近获得精粹的播报。 */
    private Object taskIndex(Req r) {
        State.Account account = r.user();
        chain(account);
        return ok(map("briefing", String.valueOf(account.briefing),
                "briefingList", new ArrayList<>(feed)));
    }

    /** 任务列表：type 1 每日任务，2 成长任务。 */
    private Object taskList(Req r) {
        State.Account account = r.user();
        Chain chain = chain(account);
        int type = r.intParam("type", 1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : server.seed("tasks").getAsJsonArray()) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("type").getAsInt() != type) continue;
            list.add(map("id", task.get("id").getAsInt(),
                    "icon", task.get("icon").getAsString(),
                    "name", task.get("name").getAsString(),
                    "window_type", task.get("window_type").getAsInt(),
                    "briefing", task.get("briefing").getAsString(),
                    "reward", task.get("reward").getAsString(),
                    "g", state(account, chain, task),
                    "action", task.get("action").getAsString()));
        }
        return ok(list);
    }

    /** 领取任务奖励：只有可领取（g 1）的任务能领，领过就是已领取（g 3）。 */
    private Object taskReceive(Req r) {
        State.Account account = r.user();
        Chain chain = chain(account);
        JsonObject task = find("tasks", r.intParam("id", -1));
        String type = r.param("type");
        if (task == null || type != null && !type.equals(task.get("type").getAsString())) throw new Fail("任务不存在");
        int g = state(account, chain, task);
        if (g == 3) throw new Fail("奖励已经领取过了");
        if (g == 2) throw new Fail("任务还没有完成");
        int id = task.get("id").getAsInt();
        if (task.get("type").getAsInt() == 1) {
            chain.dailyClaimed.add(id);
        } else {
            chain.growthClaimed.add(id);
        }
        chain.claimed++;
        int briefing = task.get("briefing").getAsInt();
        account.briefing += briefing;
        addExperience(account, task.get("reward").getAsInt());
        feed.addFirst(map("user", map("user_name", account.user_name), "score", String.valueOf(briefing)));
        while (feed.size() > FEED_SIZE) feed.removeLast();
        return ok("领取成功", null);
    }

    /** 任务状态 g：1 可领取，2 去完成，3 已领取。 */
    private int state(State.Account account, Chain chain, JsonObject task) {
        int id = task.get("id").getAsInt();
        int now = measure(account, chain, task.get("done").getAsString());
        if (task.get("type").getAsInt() == 1) {
            if (chain.dailyClaimed.contains(id)) return 3;
            return now > chain.baseline.get(id) ? 1 : 2;
        }
        if (chain.growthClaimed.contains(id)) return 3;
        return now >= 1 ? 1 : 2;
    }

    /** 经验满 100 升一级。 */
    private static void addExperience(State.Account account, int experience) {
        account.integral += experience;
        while (account.integral >= 100) {
            account.integral -= 100;
            account.level = String.valueOf(Integer.parseInt(account.level) + 1);
        }
    }

    // ---------------- 勋章 ----------------

    /** 勋章：receive 0 未获得，1 可领取，2 已获得。 */
    private Object medalList(Req r) {
        State.Account account = r.user();
        Chain chain = chain(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : server.seed("medals").getAsJsonArray()) {
            JsonObject medal = e.getAsJsonObject();
            list.add(map("id", medal.get("id").getAsInt(),
                    "name", medal.get("name").getAsString(),
                    "receive", receive(account, chain, medal),
                    "icon_nc", medal.get("icon_nc").getAsString(),
                    "icon_color", medal.get("icon_color").getAsString()));
        }
        return ok(list);
    }

    private Object medalReceive(Req r) {
        State.Account account = r.user();
        Chain chain = chain(account);
        JsonObject medal = find("medals", r.intParam("id", -1));
        if (medal == null) throw new Fail("勋章不存在");
        int receive = receive(account, chain, medal);
        if (receive == 2) throw new Fail("已经获得该勋章");
        if (receive == 0) throw new Fail("还没有达到获得条件");
        chain.medals.add(medal.get("id").getAsInt());
        return ok("领取成功", null);
    }

    private int receive(State.Account account, Chain chain, JsonObject medal) {
        if (chain.medals.contains(medal.get("id").getAsInt())) return 2;
        return measure(account, chain, medal.get("done").getAsString()) >= medal.get("target").getAsInt() ? 1 : 0;
    }

    // ---------------- 小工具 ----------------

    /** 用户的任务链；没有就建。换了一天时每日任务重新开始：记下各任务当天开始时的度量。 */
    private Chain chain(State.Account account) {
        Chain chain = chains.get(account.id);
        if (chain == null) {
            chain = new Chain();
            chains.put(account.id, chain);
        }
        LocalDate today = LocalDate.now();
        if (!today.equals(chain.day)) {
            chain.day = today;
            chain.dailyClaimed.clear();
            chain.baseline.clear();
            for (JsonElement e : server.seed("tasks").getAsJsonArray()) {
                JsonObject task = e.getAsJsonObject();
                if (task.get("type").getAsInt() != 1) continue;
                chain.baseline.put(task.get("id").getAsInt(), measure(account, chain, task.get("done").getAsString()));
            }
        }
        return chain;
    }

    /** 一个度量的当前值。 */
    private int measure(State.Account account, Chain chain, String name) {
        switch (name) {
            case "login":
                return chain.logins;
            case "profile":
                return profileDone(account) ? 1 : 0;
            case "tasks_claimed":
                return chain.claimed;
            case "briefing":
                return account.briefing;
            default:
                return server.countOf(name, account);
        }
    }

    /** 资料填全：姓名、性别、生日、年级、学校、地区。 */
    private static boolean profileDone(State.Account account) {
        return !account.user_name.isEmpty() && !"未知".equals(account.gender) && !account.birthday.isEmpty()
                && account.grade != null && !account.grade.isEmpty() && !account.school.isEmpty() && account.province_id != -1;
    }

    private JsonObject find(String key, int id) {
        for (JsonElement e : server.seed(key).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
