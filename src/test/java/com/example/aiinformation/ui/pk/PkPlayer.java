package com.example.aiinformation.ui.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.FakeServer;
import server.State;

/**
 * A second client of the server in a PK test: the other player. It signs in with its own token, talks
 * HTTP as the app does and keeps its own PK WebSocket, whose messages it queues.
 */
public class PkPlayer {
    public final State.Account account;
    private final String token;
    private final OkHttpClient client = new OkHttpClient();
    private final BlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();
    private WebSocket socket;

    public PkPlayer(FakeServer server, State.Account account) {
        this.account = account;
        synchronized (server) {
            this.token = server.state.login(account);
        }
    }

    /** A new account of the given name on the server. */
    public static PkPlayer create(FakeServer server, String name) {
        State.Account account;
        synchronized (server) {
            account = server.state.create();
            account.user_name = name;
            account.profile_done = true;
        }
        return new PkPlayer(server, account);
    }

    private static String base() {
        return System.getProperty(FakeServer.PROPERTY);
    }

    public JsonObject get(String path, String... query) {
        HttpUrl.Builder url = HttpUrl.get(base() + path).newBuilder();
        for (int i = 0; i + 1 < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
        return call(new Request.Builder().url(url.build()));
    }

    public JsonObject post(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        return call(new Request.Builder().url(base() + path).post(body.build()));
    }

    private JsonObject call(Request.Builder request) {
        try (Response response = client.newCall(request.header("accessusertoken", token).build()).execute()) {
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(json.toString(), 1, json.get("code").getAsInt());
            return json;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Enters the PK ladder of a grade. */
    public void enter(String allGradeId) {
        post("v1/into_pk", "all_grade_id", allGradeId);
    }

    /** Sends one message on the PK WebSocket, opening it first. */
    public void send(String action, String... params) {
        if (socket == null) {
            socket = client.newWebSocket(new Request.Builder().url(base()).build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    messages.add(new JsonParser().parse(text).getAsJsonObject());
                }
            });
        }
        JsonObject param = new JsonObject();
        param.addProperty("user_id", String.valueOf(account.id));
        for (int i = 0; i + 1 < params.length; i += 2) param.addProperty(params[i], params[i + 1]);
        JsonArray list = new JsonArray();
        list.add(param);
        JsonObject message = new JsonObject();
        message.addProperty("controller", "Pk");
        message.addProperty("action", action);
        message.add("params", list);
        socket.send(message.toString());
    }

    /** The next message whose msg is the given text (others are skipped), waited for. */
    public JsonObject next(String msg) {
        return next("msg", msg);
    }

    private JsonObject next(String key, String value) {
        try {
            while (true) {
                JsonObject m = messages.poll(15, TimeUnit.SECONDS);
                assertNotNull("no message " + value, m);
                if (m.has(key) && value.equals(m.get(key).getAsString())) return m;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Queues for an opponent as MyPkService does. */
    public void findPkUser(String gradeId, int score) {
        send("findPkUser", "grade_id", gradeId, "score", String.valueOf(score),
                "nickname", account.user_name, "profile_picture", "");
    }

    /** The room's questions ({qGroupId, questionAll}). */
    public JsonObject questions(String knowledgeId, String groupname) {
        return get("v1/pk_get_question", "knowledgeid", knowledgeId, "groupname", groupname).getAsJsonObject("data");
    }

    /** Both players' progress as the room shows it to me: [me, rival], each already_question, right_question. */
    public JsonArray progress(String groupname) {
        send("getPkQuestion", "groupname", groupname, "all_question", "5");
        return next("action", "getPkQuestion").getAsJsonArray("data");
    }

    /** Reports one answer on the WebSocket, as CommitService does, and waits for the server's reply. */
    public void commit(String groupname, boolean right) {
        send("commitQuestion", "groupname", groupname, "is_right", right ? "1" : "0");
        next("成功");
    }

    /**
     * Answers the room's questions as PkPraticeActivity does: the first {@code right} answers are right,
     * the others wrong, each taking {@code seconds}; every answer is reported, then all are handed in.
     */
    public void play(JsonObject questions, String groupname, int right, int seconds) {
        JsonArray answers = new JsonArray();
        JsonArray all = questions.getAsJsonArray("questionAll");
        for (int i = 0; i < all.size(); i++) {
            JsonObject q = all.get(i).getAsJsonObject().getAsJsonObject("questions");
            boolean isRight = i < right;
            commit(groupname, isRight);
            JsonObject a = new JsonObject();
            a.addProperty("id", q.get("id").getAsString());
            a.addProperty("user_question", isRight ? q.get("answer1").getAsString() : "wrong");
            a.addProperty("time", String.valueOf(seconds));
            answers.add(a);
        }
        post("v1/pkque_judge", "qGroupId", questions.get("qGroupId").getAsString(), "time", "0",
                "grade_id", "", "subject_id", "", "edition_id", "", "questionAll", answers.toString());
    }

    public void close() {
        if (socket != null) socket.close(1000, null);
    }
}
