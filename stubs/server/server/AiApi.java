// Server replacement, a stand-in for the app's backend used by the tests and the start: AI tab, practice, reports, error book, favourites and notes endpoints.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.FakeServer.Fail;
import static server.FakeServer.map;
import static server.FakeServer.ok;

/**
 * AI 首页、知识点树、能力测试与报告（api.md §4），综合训练 / 试卷（§5），错题本（§6），收藏与笔记（§7）。
 * <p>
 * 用户持有的年级、册、学科（my_subject 的 is_buy）：已付费用户（年费会员）自己资料年级的全部册与学科，
 * 以及 VipApi 记下的免费版（该年级两册里的该学科）。种子账号什么也不持有。
 * <p>
 * 做题：init_test / kquestion / pquestion 出题并开一个题组（qGroupId），*_judge 按种子答案判题：
 * 单选、判断与 answer1 完全相同为对，多选按所选字母的集合比较；每次交卷存一份报告（report_id），
 * 答错的题进错题本（答对的不进），并累计每题的作答次数与答对次数（知识点掌握度、错题正确率由此算出）。
 * 经验 = 答对题数 × 10（加到 integral，满 100 升一级），蓝色精粹 = 答对题数。
 */
public class AiApi implements Area {

    /** 每答对一题的经验 */
    static final int EXPERIENCE_PER_RIGHT = 10;
    /** 知识点视频每页条数 */
    static final int VIDEO_PAGE_SIZE = 10;
    /** 能力测试最多出题数 */
    static final int INIT_TEST_SIZE = 10;
    /** 首页“知识点分析”条数 */
    static final int HOME_VIDEO_SIZE = 3;

    private FakeServer server;

    // ---------------- 种子索引 ----------------

    private final Map<Integer, JsonObject> grades = new LinkedHashMap<>();
    /** 册 id → 年级 */
    private final Map<Integer, JsonObject> volumeGrade = new HashMap<>();
    private final Map<Integer, JsonObject> volumes = new HashMap<>();
    private final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    /** 知识点 id → 节点（任意层） */
    private final Map<Integer, JsonObject> nodes = new HashMap<>();
    /** 知识点 id → 所在的第一层（章） */
    private final Map<Integer, JsonObject> nodeRoot = new HashMap<>();
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> papers = new LinkedHashMap<>();

    // ---------------- 按用户的状态（键为 Account.id） ----------------

    private static class Holding {
        int grade;
        Set<Integer> volumes = new HashSet<>();
        Set<Integer> subjects = new HashSet<>();
    }

    private static class Stat {
        int answered;
        int right;
    }

    /** 一次出题 */
    private static class Group {
        String id;
        int userId;
        /** 1 能力测试，2 试卷，3 知识点 */
        int kind;
        String title;
        int subjectId;
        int gradeP;
        List<Integer> questions = new ArrayList<>();
    }

    private static class Report {
        String id;
        int userId;
        int kind;
        String qGroupId;
        String title;
        int subjectId;
        int gradeP;
        int right;
        int total;
        int experience;
        int briefing;
        String level;
        List<Map<String, Object>> knowledgeAll = new ArrayList<>();
        long time;
    }

    private static class Wrong {
        int id;
        int questionId;
        long time;
    }

    private static class Note {
        int id;
        int questionId;
        String content;
        long time;
    }

    private final Map<Integer, Map<Integer, Stat>> stats = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, Report> reports = new HashMap<>();
    /** 错题本：题目 id → 错题（同一题只记一条，再错时更新时间） */
    private final Map<Integer, Map<Integer, Wrong>> wrongs = new HashMap<>();
    /** 收藏：题目 id → 收藏时间 */
    private final Map<Integer, Map<Integer, Long>> collects = new HashMap<>();
    private final Map<Integer, List<Note>> notes = new HashMap<>();
    private int nextGroup = 1001;
    private int nextReport = 1;
    private int nextWrong = 1;
    private int nextNote = 1;

    @Override
    public void install(FakeServer server) {
        this.server = server;
        index();
        for (int kind = 1; kind <= 3; kind++) {
            int k = kind;
            server.count(new String[]{"ai_test_num", "paper_num", "knowledge_num"}[kind - 1],
                    a -> (int) reports.values().stream().filter(x -> x.userId == a.id && x.kind == k).count());
        }

        // §4 AI 首页 / 知识点 / 报告
        server.on("v1/my_subject", this::mySubject);
        server.on("v1/edition", this::edition);
        server.on("v1/main_data", this::mainData);
        server.on("v1/knowledge_video", this::knowledgeVideo);
        server.on("v1/ai_test_subject", this::aiTestSubject);
        server.on("v1/knowledge_tree", this::knowledgeTree);
        server.on("v1/knowledge_count", this::knowledgeCount);
        server.on("v1/init_test", this::initTest);
        server.on("v1/init_ques_judge", r -> judge(r, 1));
        server.on("v1/init_ques_report", r -> report(r, 1));
        server.on("v1/kquestion", this::kquestion);
        server.on("v1/kquse_judge", r -> judge(r, 3));
        server.on("v1/kquse_report", r -> report(r, 3));

        // §5 综合训练
        server.on("v1/paper_type", this::paperType);
        server.on("v1/paper_list", this::paperList);
        server.on("v1/pquestion", this::pquestion);
        server.on("v1/pque_judge", r -> judge(r, 2));
        server.on("v1/pque_report", r -> report(r, 2));

        // §6 错题本
        server.on("v1/wronglist", this::wronglist);
        server.on("v1/wrongdetail", this::wrongdetail);
        server.on("v1/get_video_id", this::getVideoId);

        // §7 收藏 / 笔记
        server.on("v1/subjectcollect", this::subjectcollect);
        server.on("v1/questiondetail", this::questiondetail);
        server.on("v1/question_collect", this::questionCollect);
        server.on("v1/question_notes", this::questionNotes);
        server.on("v1/noteslist", this::noteslist);
        server.on("v1/notesdetail", this::notesdetail);

        server.count("wrongnum", a -> of(wrongs, a.id).size());
        server.count("collectnum", a -> of(collects, a.id).size());
        server.count("notenum", a -> notesOf(a.id).size());
    }

    private void index() {
        for (JsonElement e : server.seed("grades").getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            grades.put(g.get("id").getAsInt(), g);
            for (JsonElement v : g.getAsJsonArray("volumes")) {
                volumeGrade.put(v.getAsJsonObject().get("id").getAsInt(), g);
                volumes.put(v.getAsJsonObject().get("id").getAsInt(), v.getAsJsonObject());
            }
        }
        for (JsonElement e : server.seed("subjects").getAsJsonArray()) {
            subjects.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : server.seed("knowledge").getAsJsonArray()) {
            JsonObject root = e.getAsJsonObject();
            indexNode(root, root);
        }
        for (JsonElement e : server.seed("questions").getAsJsonArray()) {
            questions.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : server.seed("papers").getAsJsonArray()) {
            papers.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    private void indexNode(JsonObject node, JsonObject root) {
        int id = node.get("id").getAsInt();
        nodes.put(id, node);
        nodeRoot.put(id, root);
        if (node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) indexNode(c.getAsJsonObject(), root);
        }
    }

    // ---------------- §4 AI 首页 ----------------

    /** 用户持有的内容：年费会员自己年级的全部 + 领过的免费版。 */
    private List<Holding> holdings(State.Account a) {
        List<Holding> list = new ArrayList<>();
        JsonObject own = gradeByName(a.grade);
        if (a.paid && own != null) {
            Holding h = new Holding();
            h.grade = own.get("id").getAsInt();
            for (JsonElement v : own.getAsJsonArray("volumes")) h.volumes.add(v.getAsJsonObject().get("id").getAsInt());
            for (JsonElement s : own.getAsJsonArray("subjects")) h.subjects.add(s.getAsInt());
            list.add(h);
        }
        // 领过的免费版（VipApi 的 free_buy）：该年级两册里的该学科
        for (JsonObject g : grades.values()) {
            int gradeId = g.get("id").getAsInt();
            Holding h = new Holding();
            h.grade = gradeId;
            for (JsonElement s : g.getAsJsonArray("subjects")) {
                if (server.countOf("free_buy:" + gradeId + ":" + s.getAsInt(), a) == 1) h.subjects.add(s.getAsInt());
            }
            if (h.subjects.isEmpty()) continue;
            for (JsonElement v : g.getAsJsonArray("volumes")) h.volumes.add(v.getAsJsonObject().get("id").getAsInt());
            list.add(h);
        }
        return list;
    }

    private static boolean holdsVolume(List<Holding> held, int grade, int volume) {
        for (Holding h : held) if (h.grade == grade && h.volumes.contains(volume)) return true;
        return false;
    }

    private static boolean holdsSubject(List<Holding> held, int grade, int volume, int subject) {
        for (Holding h : held) if (h.grade == grade && h.volumes.contains(volume) && h.subjects.contains(subject)) return true;
        return false;
    }

    /** 全部年级（用户自己资料里的年级排第一），每个年级两册，每册列出该年级的学科与购买状态。 */
    private Object mySubject(Req r) {
        State.Account a = r.user();
        List<Holding> held = holdings(a);
        List<JsonObject> ordered = new ArrayList<>(grades.values());
        JsonObject own = gradeByName(a.grade);
        if (own != null) {
            ordered.remove(own);
            ordered.add(0, own);
        }
        List<Object> data = new ArrayList<>();
        for (JsonObject g : ordered) {
            int gradeId = g.get("id").getAsInt();
            List<Object> children = new ArrayList<>();
            boolean gradeBought = false;
            for (JsonElement ve : g.getAsJsonArray("volumes")) {
                JsonObject v = ve.getAsJsonObject();
                int volumeId = v.get("id").getAsInt();
                boolean volumeBought = holdsVolume(held, gradeId, volumeId);
                gradeBought |= volumeBought;
                // 已购学科排在前面（应用取第一个学科作默认）
                List<Object> bought = new ArrayList<>();
                List<Object> others = new ArrayList<>();
                for (JsonElement se : g.getAsJsonArray("subjects")) {
                    int subjectId = se.getAsInt();
                    JsonObject s = subjects.get(subjectId);
                    boolean has = holdsSubject(held, gradeId, volumeId, subjectId);
                    (has ? bought : others).add(map("subjectId", subjectId, "subjectName", str(s, "name"),
                            "is_buy", has ? 1 : 0, "cover", str(s, "icon")));
                }
                bought.addAll(others);
                int questionCount = 0;
                for (JsonObject q : questions.values()) {
                    JsonObject root = nodeRoot.get(q.get("knowledge_id").getAsInt());
                    if (root != null && root.get("gradeId").getAsInt() == volumeId) questionCount++;
                }
                int knowledgeCount = 0;
                for (JsonElement ke : server.seed("knowledge").getAsJsonArray()) {
                    if (ke.getAsJsonObject().get("gradeId").getAsInt() == volumeId) knowledgeCount += points(ke.getAsJsonObject()).size();
                }
                children.add(map("gradeId", volumeId, "gradeName", str(v, "name"),
                        "subject_count", String.valueOf(bought.size()),
                        "question_count", String.valueOf(questionCount),
                        "knowledge_count", String.valueOf(knowledgeCount),
                        "is_buy", volumeBought ? 1 : 0,
                        "subject", bought));
            }
            data.add(map("gradeId", gradeId, "gradeName", str(g, "name"), "is_buy", gradeBought ? 1 : 0, "child", children));
        }
        return ok(data);
    }

    /** 教材版本：种子里为该年级（年级或册 id）与学科提供的版本（它的 grades 与 subjects 都含它们），人教版在前。 */
    private Object edition(Req r) {
        r.user();
        String grade = r.param("grade_id", "");
        JsonObject g = gradeOf(grade);
        JsonPrimitive subject = new JsonPrimitive(r.intParam("subject_id", 0));
        List<Object> data = new ArrayList<>();
        for (JsonElement e : server.seed("editions").getAsJsonArray()) {
            JsonObject ed = e.getAsJsonObject();
            if (g != null && ed.getAsJsonArray("grades").contains(g.get("id")) && ed.getAsJsonArray("subjects").contains(subject)) {
                data.add(map("id", ed.get("id").getAsInt(), "name", str(ed, "name")));
            }
        }
        return ok(data);
    }

    /** AI 首页：轮播、本册本学科的知识点、本年级本学科的试卷、知识点视频、错题榜、学情报告。 */
    private Object mainData(Req r) {
        State.Account a = r.user();
        int volume = r.intParam("grade_id", 0);
        int subject = r.intParam("subject_id", 0);
        int gradeP = r.intParam("all_grade_id", 0);

        List<Object> knowledge = new ArrayList<>();
        for (JsonObject root : roots(String.valueOf(volume), subject, 0)) {
            List<Object> children = new ArrayList<>();
            for (JsonElement c : root.getAsJsonArray("children")) children.add(map("name", str(c.getAsJsonObject(), "name")));
            knowledge.add(map("name", str(root, "name"), "children", children,
                    "editionId", root.get("editionId").getAsInt(),
                    "gradeId", String.valueOf(root.get("gradeId").getAsInt()),
                    "subjectId", String.valueOf(subject),
                    "subjectName", str(subjects.get(subject), "name"),
                    // 应用以 学科名 + gradeName 作知识点页的标题，所以这里是带“册”的全名（如 七年级上册）
                    "gradeName", str(volumes.get(root.get("gradeId").getAsInt()), "name") + "册"));
        }

        List<Object> paperList = new ArrayList<>();
        for (JsonObject p : papers.values()) {
            if (p.get("subject_id").getAsInt() == subject && p.get("grade_id").getAsInt() == gradeP) {
                paperList.add(map("id", String.valueOf(p.get("id").getAsInt()), "paperName", str(p, "paperName"),
                        "paperType", str(p, "paperType"), "subject_name", str(p, "subject_name"), "icon", str(p, "icon")));
            }
        }

        List<Object> videos = videos(String.valueOf(volume), subject);
        if (videos.size() > HOME_VIDEO_SIZE) videos = videos.subList(0, HOME_VIDEO_SIZE);

        // 错题榜：本年级各学科的错题数，多的在前
        List<Map<String, Object>> board = new ArrayList<>();
        JsonObject g = grades.get(gradeP);
        if (g != null) {
            for (JsonElement se : g.getAsJsonArray("subjects")) {
                int s = se.getAsInt();
                int n = wrongList(a, s, String.valueOf(gradeP)).size();
                if (n > 0) {
                    board.add(map("gradeId", String.valueOf(gradeP), "subjectId", String.valueOf(s),
                            "subjectName", str(subjects.get(s), "name"), "wrongCount", n));
                }
            }
        }
        board.sort((x, y) -> (Integer) y.get("wrongCount") - (Integer) x.get("wrongCount"));

        List<Object> reportList = new ArrayList<>();
        List<Report> mine = new ArrayList<>();
        for (Report rep : reports.values()) {
            if (rep.userId == a.id && rep.subjectId == subject && rep.gradeP == gradeP) mine.add(rep);
        }
        mine.sort((x, y) -> Integer.parseInt(y.id) - Integer.parseInt(x.id));
        for (Report rep : mine) {
            reportList.add(map("title", rep.title, "time", date(rep.time), "url", server.url("web/report/" + rep.id)));
        }

        JsonElement banner = server.seed("banners").getAsJsonObject().get("ai");
        return ok(map("banner", banner, "knowledge", knowledge, "paper", paperList, "knowledgeVideo", videos,
                "resSubjectInfo", board, "report", reportList));
    }

    /** 知识点视频（分页，每页 10 条）；count 是总页数，超过的页为空。 */
    private Object knowledgeVideo(Req r) {
        r.user();
        List<Object> all = videos(r.param("grade_id", ""), r.intParam("subject_id", 0));
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * VIDEO_PAGE_SIZE);
        int to = Math.min(all.size(), from + VIDEO_PAGE_SIZE);
        int pages = (all.size() + VIDEO_PAGE_SIZE - 1) / VIDEO_PAGE_SIZE;
        return ok(map("knowledgeVideo", new ArrayList<>(all.subList(from, to)), "count", pages));
    }

    /** 年级（册或年级）与学科下的知识点视频。 */
    private List<Object> videos(String grade, int subject) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : server.seed("knowledge_videos").getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            JsonObject root = nodeRoot.get(v.get("knowledge_id").getAsInt());
            if (root != null && root.get("subjectId").getAsInt() == subject && gradeMatches(root, grade)) {
                list.add(map("knowledgeName", str(v, "knowledgeName"), "knowledge_video", map("video_id", str(v, "video_id"))));
            }
        }
        return list;
    }

    /** 有能力测试（本年级有题）的学科。 */
    private Object aiTestSubject(Req r) {
        r.user();
        String grade = r.param("grade_id", "");
        List<Object> data = new ArrayList<>();
        for (JsonObject s : subjects.values()) {
            int id = s.get("id").getAsInt();
            if (!questionsOf(id, grade).isEmpty()) {
                data.add(map("subject_id", String.valueOf(id), "name", str(s, "name"), "icon", str(s, "icon")));
            }
        }
        return ok(data);
    }

    // ---------------- §4 知识点树 ----------------

    /** 知识点树（章 → 节 → 知识点），带该用户的掌握度与星级。没有知识点时回错误“数据为空”（应用据此显示空页）。 */
    private Object knowledgeTree(Req r) {
        State.Account a = r.user();
        int subject = r.intParam("subject_id", 0);
        int edition = r.intParam("edition_id", 0);
        String knowledgeUrl = server.url("web/h5_question_page/knowledge");
        String pkUrl = server.url("web/h5_question_page/pk");
        List<Object> tree = new ArrayList<>();
        int all = 0;
        int studied = 0;
        for (JsonObject root : roots(r.param("grade_id", ""), subject, edition)) {
            String gradeId = String.valueOf(root.get("gradeId").getAsInt());
            String gradeP = String.valueOf(root.get("gradeId_p").getAsInt());
            List<Object> sections = new ArrayList<>();
            for (JsonElement ce : root.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                List<Object> points = new ArrayList<>();
                if (c.has("children")) {
                    for (JsonElement pe : c.getAsJsonArray("children")) {
                        JsonObject p = pe.getAsJsonObject();
                        int prof = proficiency(a, p);
                        points.add(map("knowledgeName", str(p, "name"), "proficiency", prof, "start", stars(prof, answered(a, p)),
                                "knowledge_url", knowledgeUrl, "knowledgeId", p.get("id").getAsInt(),
                                "gradeId_p", gradeP, "subjectId", String.valueOf(subject)));
                    }
                }
                int prof = proficiency(a, c);
                sections.add(map("name", str(c, "name"), "icon", str(root, "icon"), "infor", str(c, "infor"),
                        "knowledge_url", knowledgeUrl, "h5_url", pkUrl,
                        "knowledgeId", c.get("id").getAsInt(), "knowledgeName", str(c, "name"),
                        "gradeId", gradeId, "gradeId_p", gradeP, "subjectId", String.valueOf(subject),
                        "proficiency", prof, "start", stars(prof, answered(a, c)), "children", points));
            }
            for (JsonObject p : points(root)) {
                all++;
                if (answered(a, p)) studied++;
            }
            tree.add(map("name", str(root, "name"), "icon", str(root, "icon"), "children", sections));
        }
        if (tree.isEmpty()) throw new Fail("数据为空");
        return ok(map("resKnowage", tree, "allKnowledgeCount", all, "studyKnowledgeCount", studied));
    }

    /** 知识点总数（叶子知识点）。 */
    private Object knowledgeCount(Req r) {
        r.user();
        int n = 0;
        for (JsonObject root : roots(r.param("grade_id", ""), r.intParam("subject_id", 0), r.intParam("edition_id", 0))) {
            n += points(root).size();
        }
        return ok(map("connt", String.valueOf(n)));
    }

    /** 年级（册或年级 id）、学科、版本（0 为不限）下的章。 */
    private List<JsonObject> roots(String grade, int subject, int edition) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.seed("knowledge").getAsJsonArray()) {
            JsonObject root = e.getAsJsonObject();
            if (root.get("subjectId").getAsInt() == subject && gradeMatches(root, grade)
                    && (edition == 0 || root.get("editionId").getAsInt() == edition)) {
                list.add(root);
            }
        }
        return list;
    }

    private static boolean gradeMatches(JsonObject root, String grade) {
        return grade.equals(String.valueOf(root.get("gradeId").getAsInt())) || grade.equals(String.valueOf(root.get("gradeId_p").getAsInt()));
    }

    /** 节点下的叶子知识点（节点本身无下级时就是它自己；章本身不算）。 */
    private static List<JsonObject> points(JsonObject node) {
        List<JsonObject> list = new ArrayList<>();
        if (!node.has("children") || node.getAsJsonArray("children").size() == 0) {
            list.add(node);
            return list;
        }
        for (JsonElement c : node.getAsJsonArray("children")) list.addAll(points(c.getAsJsonObject()));
        return list;
    }

    /** 节点及其下级的全部知识点 id。 */
    private static Set<Integer> subtree(JsonObject node) {
        Set<Integer> ids = new HashSet<>();
        ids.add(node.get("id").getAsInt());
        if (node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) ids.addAll(subtree(c.getAsJsonObject()));
        }
        return ids;
    }

    /** 掌握度：该用户在这个知识点（含下级）的题上答对次数 / 作答次数，0..100。 */
    private int proficiency(State.Account a, JsonObject node) {
        Set<Integer> ids = subtree(node);
        int answered = 0;
        int right = 0;
        for (Map.Entry<Integer, Stat> e : of(stats, a.id).entrySet()) {
            JsonObject q = questions.get(e.getKey());
            if (q != null && ids.contains(q.get("knowledge_id").getAsInt())) {
                answered += e.getValue().answered;
                right += e.getValue().right;
            }
        }
        return answered == 0 ? 0 : right * 100 / answered;
    }

    private boolean answered(State.Account a, JsonObject node) {
        Set<Integer> ids = subtree(node);
        for (Integer qid : of(stats, a.id).keySet()) {
            JsonObject q = questions.get(qid);
            if (q != null && ids.contains(q.get("knowledge_id").getAsInt())) return true;
        }
        return false;
    }

    /** 星级 0..5：每 20% 一颗，做过的至少一颗；0 颗（应用显示“暂未做题”）只给没做过的。 */
    private static int stars(int proficiency, boolean answered) {
        return answered ? Math.max(1, proficiency / 20) : 0;
    }

    // ---------------- 做题：出题 ----------------

    /** 能力测试：该学科在该年级（册或年级）的题，最多 10 道。 */
    private Object initTest(Req r) {
        State.Account a = r.user();
        int subject = r.intParam("subject_id", 0);
        String grade = r.param("grade_id", "");
        List<JsonObject> list = questionsOf(subject, grade);
        if (list.size() > INIT_TEST_SIZE) list = list.subList(0, INIT_TEST_SIZE);
        // grade_id 可以是年级或册，报告记在年级下
        JsonObject g = gradeOf(grade);
        int gradeP = g == null ? 0 : g.get("id").getAsInt();
        return questionSet(newGroup(a, 1, str(subjects.get(subject), "name") + "智能测评报告", subject, gradeP, list));
    }

    /** 知识点练习：该知识点（含下级）的题。 */
    private Object kquestion(Req r) {
        State.Account a = r.user();
        int kid = r.intParam("knowledgeid", 0);
        JsonObject node = nodes.get(kid);
        if (node == null) throw new Fail("知识点不存在");
        Set<Integer> ids = subtree(node);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (ids.contains(q.get("knowledge_id").getAsInt())) list.add(q);
        }
        JsonObject root = nodeRoot.get(kid);
        return questionSet(newGroup(a, 3, str(node, "name") + "练习报告", root.get("subjectId").getAsInt(),
                root.get("gradeId_p").getAsInt(), list));
    }

    /** 试卷练习：试卷的题。 */
    private Object pquestion(Req r) {
        State.Account a = r.user();
        JsonObject p = papers.get(r.intParam("paper_id", 0));
        if (p == null) throw new Fail("试卷不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("questions")) list.add(questions.get(e.getAsInt()));
        return questionSet(newGroup(a, 2, str(p, "paperName") + "练习报告", p.get("subject_id").getAsInt(),
                p.get("grade_id").getAsInt(), list));
    }

    /** 学科在年级（册或年级 id）下的题。 */
    private List<JsonObject> questionsOf(int subject, String grade) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            JsonObject root = nodeRoot.get(q.get("knowledge_id").getAsInt());
            if (root != null && root.get("subjectId").getAsInt() == subject && gradeMatches(root, grade)) list.add(q);
        }
        return list;
    }

    private Group newGroup(State.Account a, int kind, String title, int subject, int gradeP, List<JsonObject> list) {
        Group g = new Group();
        g.id = String.valueOf(nextGroup++);
        g.userId = a.id;
        g.kind = kind;
        g.title = title;
        g.subjectId = subject;
        g.gradeP = gradeP;
        for (JsonObject q : list) g.questions.add(q.get("id").getAsInt());
        groups.put(g.id, g);
        return g;
    }

    private Object questionSet(Group g) {
        List<Object> all = new ArrayList<>();
        for (Integer id : g.questions) {
            Map<String, Object> q = question(questions.get(id));
            q.put("id", String.valueOf(id));
            all.add(map("questions", q));
        }
        return ok(map("qGroupId", g.id, "questionAll", all));
    }

    /** 题目的公共字段（选项与答案不会是 null）。 */
    private static Map<String, Object> question(JsonObject q) {
        return map("id", q.get("id").getAsInt(), "qtype", str(q, "qtype"), "title", str(q, "title"),
                "option_a", str(q, "option_a"), "option_b", str(q, "option_b"), "option_c", str(q, "option_c"),
                "option_d", str(q, "option_d"), "option_e", str(q, "option_e"),
                "answer1", str(q, "answer1"), "parse", str(q, "parse"));
    }

    // ---------------- 做题：判题与报告 ----------------

    /**
     * 交卷：questionAll = [{"id", "user_question", "time"}]。按种子答案判题，累计作答统计，
     * 答错的进错题本，存报告并回 report_id。总题数是本组的题数（没作答的算错，但不进错题本）。
     */
    private Object judge(Req r, int kind) {
        State.Account a = r.user();
        Group g = groups.get(r.param("qGroupId", ""));
        if (g == null || g.userId != a.id || g.kind != kind) throw new Fail("题组不存在");
        Map<Integer, String> answers = new LinkedHashMap<>();
        for (JsonElement e : new JsonParser().parse(r.param("questionAll", "[]")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            int id = parse(o.get("id").getAsString());
            if (g.questions.contains(id) && !o.get("user_question").isJsonNull()) {
                answers.put(id, o.get("user_question").getAsString());
            }
        }
        long now = System.currentTimeMillis();
        int right = 0;
        // 本次各知识点：[作答, 答对]
        Map<Integer, int[]> perPoint = new LinkedHashMap<>();
        for (Integer id : g.questions) {
            JsonObject q = questions.get(id);
            int[] pp = perPoint.computeIfAbsent(q.get("knowledge_id").getAsInt(), k -> new int[2]);
            pp[0]++;
            String answer = answers.get(id);
            if (answer == null) continue;
            boolean ok = isRight(q, answer);
            Stat st = of(stats, a.id).computeIfAbsent(id, k -> new Stat());
            st.answered++;
            if (ok) {
                st.right++;
                right++;
                pp[1]++;
            } else {
                Map<Integer, Wrong> book = of(wrongs, a.id);
                Wrong w = book.get(id);
                if (w == null) {
                    w = new Wrong();
                    w.id = nextWrong++;
                    w.questionId = id;
                    book.put(id, w);
                }
                w.time = now;
            }
        }

        Report rep = new Report();
        rep.id = String.valueOf(nextReport++);
        rep.userId = a.id;
        rep.kind = kind;
        rep.qGroupId = g.id;
        rep.title = g.title;
        rep.subjectId = g.subjectId;
        rep.gradeP = g.gradeP;
        rep.right = right;
        rep.total = g.questions.size();
        rep.experience = right * EXPERIENCE_PER_RIGHT;
        rep.briefing = right;
        rep.time = now;
        for (Map.Entry<Integer, int[]> e : perPoint.entrySet()) {
            JsonObject node = nodes.get(e.getKey());
            rep.knowledgeAll.add(map("knowledgeName", node == null ? "" : str(node, "name"),
                    "proficiency", e.getValue()[1] * 100 / e.getValue()[0]));
        }
        // 经验加到 integral（0..100），满 100 升一级；精粹累加
        a.integral += rep.experience;
        int level = parse(a.level);
        while (a.integral >= 100) {
            a.integral -= 100;
            level++;
        }
        a.level = String.valueOf(level);
        a.briefing += rep.briefing;
        rep.level = a.level;
        reports.put(rep.id, rep);
        return ok("提交成功", map("report_id", rep.id));
    }

    /** 单选、判断：与 answer1 相同；多选：所选字母集合与 answer1 的相同。 */
    private static boolean isRight(JsonObject q, String answer) {
        String key = str(q, "answer1");
        if (isMultiple(str(q, "qtype"))) return sorted(answer).equals(sorted(key));
        return answer.equals(key);
    }

    private static boolean isMultiple(String qtype) {
        return qtype.equals("双选题") || qtype.equals("多选题") || qtype.equals("多项选择题")
                || qtype.equals("选词填空-句子") || qtype.equals("选词填空-短文");
    }

    private static String sorted(String s) {
        char[] c = s.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /** 报告（只给自己的、同一类的）。 */
    private Object report(Req r, int kind) {
        State.Account a = r.user();
        Report rep = reports.get(r.param("report_id", ""));
        if (rep == null || rep.userId != a.id || rep.kind != kind) throw new Fail("报告不存在");
        return ok(map("jx_url", server.url("web/h5_question_page/analysis"),
                "url", server.url("web/report/" + rep.id),
                "right_question", String.valueOf(rep.right),
                "count_question", String.valueOf(rep.total),
                "headImg", a.profile_picture,
                "percentage", rep.total == 0 ? 0 : rep.right * 100 / rep.total,
                "level", rep.level,
                "experience", String.valueOf(rep.experience),
                "briefing", String.valueOf(rep.briefing),
                "knowledge_all", rep.knowledgeAll));
    }

    // ---------------- §5 综合训练 ----------------

    private Object paperType(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonElement e : server.seed("paper_types").getAsJsonArray()) data.add(map("name", str(e.getAsJsonObject(), "name")));
        return ok(data);
    }

    /** 试卷列表：按类型（"" 为全部）、学科名、年级名（没给的不筛）筛选后分页；total 是筛出的试卷数。 */
    private Object paperList(Req r) {
        String type = r.param("type", "");
        String subjectName = r.param("subject_name");
        String gradeName = r.param("grade_name");
        List<Object> all = new ArrayList<>();
        for (JsonObject p : papers.values()) {
            if (!type.isEmpty() && !type.equals(str(p, "paperType"))) continue;
            if (subjectName != null && !subjectName.equals(str(p, "subject_name"))) continue;
            if (gradeName != null && !gradeName.equals(str(p, "grade_name"))) continue;
            all.add(map("id", String.valueOf(p.get("id").getAsInt()), "paperName", str(p, "paperName")));
        }
        int limit = Math.max(1, r.intParam("limit", 10));
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        return ok(map("paper_data", new ArrayList<>(all.subList(from, to)), "total", all.size()));
    }

    // ---------------- §6 错题本 ----------------

    /** 学科与年级（年级或册 id）下的错题，新的在前。 */
    private Object wronglist(Req r) {
        State.Account a = r.user();
        List<Object> data = new ArrayList<>();
        for (Wrong w : wrongList(a, r.intParam("subject_id", 0), r.param("grade_id", ""))) {
            data.add(map("wrong_id", w.id, "title", str(questions.get(w.questionId), "title"), "create_date", date(w.time)));
        }
        return ok(data);
    }

    private List<Wrong> wrongList(State.Account a, int subject, String grade) {
        List<Wrong> list = new ArrayList<>();
        for (Wrong w : of(wrongs, a.id).values()) {
            JsonObject root = nodeRoot.get(questions.get(w.questionId).get("knowledge_id").getAsInt());
            if (root.get("subjectId").getAsInt() == subject && gradeMatches(root, grade)) list.add(w);
        }
        list.sort((x, y) -> Long.compare(y.time, x.time) != 0 ? Long.compare(y.time, x.time) : y.id - x.id);
        return list;
    }

    /** 错题详情：题目、所属知识点，以及该用户在这道题上的正确率与作答次数。 */
    private Object wrongdetail(Req r) {
        State.Account a = r.user();
        int wid = r.intParam("wrongid", 0);
        Wrong w = null;
        for (Wrong x : of(wrongs, a.id).values()) if (x.id == wid) w = x;
        if (w == null) throw new Fail("错题不存在");
        JsonObject q = questions.get(w.questionId);
        Stat st = of(stats, a.id).get(w.questionId);
        int kid = q.get("knowledge_id").getAsInt();
        Map<String, Object> detail = question(q);
        detail.remove("id");
        detail.put("question_knowledge_basic_id", Collections.singletonList(map(
                "knowledge_basic_id", String.valueOf(kid),
                "knowledge_basic", Collections.singletonList(map("knowledgeName", str(nodes.get(kid), "name"))))));
        return ok(map("rate_right", st == null || st.answered == 0 ? 0 : st.right * 100 / st.answered,
                "answer_total", String.valueOf(st == null ? 0 : st.answered),
                "questions", detail));
    }

    /** 知识点（含下级）的讲解视频；没有时以错误返回（应用取 data[0]）。 */
    private Object getVideoId(Req r) {
        r.user();
        JsonObject node = nodes.get(r.intParam("knowledge_id", 0));
        List<Object> data = new ArrayList<>();
        if (node != null) {
            Set<Integer> ids = subtree(node);
            for (JsonElement e : server.seed("knowledge_videos").getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                if (ids.contains(v.get("knowledge_id").getAsInt())) data.add(map("video_id", str(v, "video_id")));
            }
        }
        if (data.isEmpty()) throw new Fail("该知识点暂无视频讲解");
        return ok(data);
    }

    // ---------------- §7 收藏 / 笔记 ----------------

    /** 某学科下收藏的题，新收藏的在前。 */
    private Object subjectcollect(Req r) {
        State.Account a = r.user();
        int subject = r.intParam("subjectId", 0);
        List<Map.Entry<Integer, Long>> list = new ArrayList<>(of(collects, a.id).entrySet());
        Collections.reverse(list);
        List<Object> data = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : list) {
            JsonObject q = questions.get(e.getKey());
            if (nodeRoot.get(q.get("knowledge_id").getAsInt()).get("subjectId").getAsInt() == subject) {
                Map<String, Object> row = question(q);
                row.remove("parse");
                data.add(row);
            }
        }
        return ok(data);
    }

    private Object questiondetail(Req r) {
        r.user();
        JsonObject q = questions.get(r.intParam("id", 0));
        if (q == null) throw new Fail("题目不存在");
        Map<String, Object> data = question(q);
        data.remove("id");
        return ok(data);
    }

    /** 收藏（type "1"）或取消收藏（type "2"）一道题。 */
    private Object questionCollect(Req r) {
        State.Account a = r.user();
        int qid = r.intParam("question_id", 0);
        if (!questions.containsKey(qid)) throw new Fail("题目不存在");
        Map<Integer, Long> mine = of(collects, a.id);
        if ("2".equals(r.param("type"))) {
            mine.remove(qid);
            return ok("已取消收藏", null);
        }
        mine.remove(qid);
        mine.put(qid, System.currentTimeMillis());
        return ok("收藏成功", null);
    }

    private Object questionNotes(Req r) {
        State.Account a = r.user();
        int qid = r.intParam("question_id", 0);
        if (!questions.containsKey(qid)) throw new Fail("题目不存在");
        Note n = new Note();
        n.id = nextNote++;
        n.questionId = qid;
        n.content = r.param("content", "");
        n.time = System.currentTimeMillis();
        notesOf(a.id).add(n);
        return ok("笔记已保存", null);
    }

    /** 笔记列表，新的在前。 */
    private Object noteslist(Req r) {
        State.Account a = r.user();
        List<Object> data = new ArrayList<>();
        List<Note> list = new ArrayList<>(notesOf(a.id));
        Collections.reverse(list);
        for (Note n : list) {
            data.add(map("id", n.id, "content", n.content, "create_date", date(n.time),
                    "questions", map("title", str(questions.get(n.questionId), "title"))));
        }
        return ok(data);
    }

    private Object notesdetail(Req r) {
        State.Account a = r.user();
        int nid = r.intParam("nid", 0);
        for (Note n : notesOf(a.id)) {
            if (n.id == nid) return ok(map("content", n.content, "create_date", date(n.time)));
        }
        throw new Fail("笔记不存在");
    }

    // ---------------- 小工具 ----------------

    private static <V> Map<Integer, V> of(Map<Integer, Map<Integer, V>> perUser, int userId) {
        return perUser.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private List<Note> notesOf(int userId) {
        return notes.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** grade_id 可以是年级或册：它所在的年级（没有为 null）。 */
    private JsonObject gradeOf(String gradeOrVolume) {
        int id = parse(gradeOrVolume);
        return grades.containsKey(id) ? grades.get(id) : volumeGrade.get(id);
    }

    private JsonObject gradeByName(String name) {
        for (JsonObject g : grades.values()) if (str(g, "name").equals(name)) return g;
        return null;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || o.get(key) == null || o.get(key).isJsonNull()) return "";
        return o.get(key).getAsString();
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
