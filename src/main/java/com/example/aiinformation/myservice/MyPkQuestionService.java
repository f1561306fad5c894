package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.PKQuestionGetDataBean;
import com.example.aiinformation.bean.PkQuestionData;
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
 * PK 对战中查询双方进度。PkPraticeActivity 每秒调用一次 setData，
 * 经 PK 的 WebSocket 发送
 * {"controller":"Pk","action":"getPkQuestion","params":[{"groupname","all_question","user_id"}]}；
 * 服务器回 {"action":"getPkQuestion","data":[自己, 对手]}（每项 already_question、right_question、
 * profile_picture、nickname），解析成 PKQuestionGetDataBean 后在主线程交给 findPkRival。
 */
public class MyPkQuestionService extends Service {
    public static final String ACTION = "getPkQuestion";

    private final IBinder binder = new MyBinder();
    private PkQuestionData data;
    OnFindPkRival onFindPkRival;
    int userId;
    WebSocket MyWebSocket;
    Handler handler = new Handler(Looper.getMainLooper());

    public OnFindPkRival getOnFindPkRival() {
        return onFindPkRival;
    }

    public void setOnFindPkRival(OnFindPkRival onFindPkRival) {
        this.onFindPkRival = onFindPkRival;
    }

    public PkQuestionData getData() {
        return data;
    }

    /**
     * 第一次调用时建立 WebSocket（连上之前发的消息由 OkHttp 排队，连上后发出），之后每次发一条查询
     */
    public synchronized void setData(PkQuestionData data) {
        this.data = data;
        userId = ShareUtils.getSInt(this, "user_id", -1);
        if (MyWebSocket == null) {
            setListener();
        }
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
        MyWebSocket = okHttpClient.newWebSocket(request, new EchoWebSocketListener());
        okHttpClient.dispatcher().executorService().shutdown();
    }

    private final class EchoWebSocketListener extends WebSocketListener {

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            Log.e("16008", "onFailure: " + t.toString());
            // 下一次 setData 重新连接
            synchronized (MyPkQuestionService.this) {
                if (MyWebSocket == webSocket) {
                    MyWebSocket = null;
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("16008", "onMessage: " + text);
            JsonElement element = new JsonParser().parse(text);
            if (element.isJsonObject() && element.getAsJsonObject().has("action")
                    && ACTION.equals(element.getAsJsonObject().get("action").getAsString())) {
                final PKQuestionGetDataBean bean = new Gson().fromJson(text, PKQuestionGetDataBean.class);
                // 回调里要更新界面，切到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onFindPkRival != null) {
                            onFindPkRival.findPkRival(bean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        onFindPkRival = null;
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
    }

    public class MyBinder extends Binder {

        public MyPkQuestionService getService() {
            return MyPkQuestionService.this;
        }
    }

    public interface OnFindPkRival {
        void findPkRival(PKQuestionGetDataBean pkQuestionGetDataBean);
    }

    public String getSeedStr() {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("groupname", data.getGroupname());
        param.put("all_question", data.getAll_question());
        param.put("user_id", userId + "");
        List<Map<String, String>> params = new ArrayList<>();
        params.add(param);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("controller", "Pk");
        message.put("action", ACTION);
        message.put("params", params);
        return new Gson().toJson(message);
    }
}
