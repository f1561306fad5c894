/*
 * Base for bound services that each keep one OkHttp WebSocket. A client binds, gets the typed
 * service through MyBinder, and calls setData. Each call builds a JSON message from putParams plus
 * user_id and sends it. Incoming text is parsed on OkHttp's thread, filtered by this service's
 * action, converted to the reply class and posted to the main looper for deliver. setData,
 * onDestroy and the failure handler share the instance lock.
 */
package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * PK 对战中的一条 WebSocket（MyPkQuestionService 查进度、CommitService 报答题）：每次 setData 经 PK 的
 * WebSocket 发送 {"controller":"Pk","action":ACTION,"params":[{…, "user_id"}]}；服务器回带同一 action 的
 * 消息，解析成 B 后在主线程交给 deliver。
 *
 * @param <D> setData 收的数据
 * @param <B> 回复解析成的类
 * @param <S> 服务自己，MyBinder.getService 返回它
 */
public abstract class PkSocketService<D, B, S extends PkSocketService<D, B, S>> extends Service {
    /**
     * Written into every outgoing message and compared with every reply's action. Replies with any
     * other action are ignored.
     */
    private final String action;
    private final Class<B> replyType;

    /**
     * One binder per service; every bind returns it.
     */
    private final IBinder binder = new MyBinder();
    /**
     * Holds the last value given to setData, which getSeedStr reads to build the message.
     */
    private D data;
    int userId;
    /**
     * This is null until the first setData, and null again after the current socket fails. The
     * next setData then opens a new socket.
     */
    WebSocket MyWebSocket;
    /**
     * Tied to the main looper, so replies read on OkHttp's thread reach deliver on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Subclasses pass these from their no-argument constructors, which Android uses to create the
     * service.
     */
    protected PkSocketService(String action, Class<B> replyType) {
        this.action = action;
        this.replyType = replyType;
    }

    /** 把 data 的字段放进消息的 params（user_id 之前）。 */
    protected abstract void putParams(Map<String, String> param, D data);

    /** 在主线程交出一条回复。 */
    protected abstract void deliver(B bean);

    /**
     * 第一次调用时建立 WebSocket（连上之前发的消息由 OkHttp 排队，连上后发出），之后每次发一条消息
     */
    public synchronized void setData(D data) {
        this.data = data;
        // The id is read again on every call, so each message carries the value stored at that
        // moment.
        userId = ShareUtils.getSInt(this, "user_id", -1);
        if (MyWebSocket == null) {
            setListener();
        }
        // This runs under the lock, so onFailure cannot null the socket between the check above
        // and this send.
        MyWebSocket.send(getSeedStr());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void setListener() {
        OkHttpClient okHttpClient = RetrofitFactory.initClient().newBuilder()
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        Request request = new Request.Builder()
                .url("ws://ws.quizapp.example")
                .build();
        // newWebSocket returns at once and connects in the background; every later event goes to
        // the listener.
        MyWebSocket = okHttpClient.newWebSocket(request, new EchoWebSocketListener());
        okHttpClient.dispatcher().executorService().shutdown();
    }

    private final class EchoWebSocketListener extends WebSocketListener {

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.e("16008", "onFailure: " + t.toString());
            // 下一次 setData 重新连接
            synchronized (PkSocketService.this) {
                // Only the socket this service still holds is cleared. A late failure from an
                // older socket therefore cannot drop a newer one.
                if (MyWebSocket == webSocket) {
                    MyWebSocket = null;
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("16008", "onMessage: " + text);
            // Replies are filtered by their action field. For example, a getPkQuestion reply
            // reaching the commitQuestion service is skipped.
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject() && element.getAsJsonObject().has("action")
                    && action.equals(element.getAsJsonObject().get("action").getAsString())) {
                // Gson maps the whole reply text onto the reply class, not only a nested member.
                final B bean = new Gson().fromJson(text, replyType);
                // 回调里要更新界面，切到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(bean);
                    }
                });
            }
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // A service that never received data has no socket, so there is nothing to cancel.
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
    }

    public class MyBinder extends Binder {

        @SuppressWarnings("unchecked")
        public S getService() {
            // S is the concrete subclass, so a client gets, for example, a CommitService with its
            // own setter without casting.
            return (S) PkSocketService.this;
        }
    }

    private String getSeedStr() {
        // LinkedHashMap keeps insertion order, so subclass fields come first and user_id last. For
        // example, groupname g1, is_right 1 and user id 42 give
        // {"controller":"Pk","action":"commitQuestion","params":[{"groupname":"g1","is_right":"1","user_id":"42"}]}.
        Map<String, String> param = new LinkedHashMap<>();
        putParams(param, data);
        param.put("user_id", userId + "");
        // A list of one map produces the JSON array that params holds.
        List<Map<String, String>> params = new ArrayList<>();
        params.add(param);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("controller", "Pk");
        message.put("action", action);
        message.put("params", params);
        return new Gson().toJson(message);
    }
}
