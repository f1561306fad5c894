package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.CommitDataBean;
import com.example.aiinformation.bean.CommitData;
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
 * PK 对战中上报每道题的对错，让对手看到我的进度。PkPraticeActivity 每答一题调用一次 setData，
 * 经 PK 的 WebSocket 发送
 * {"controller":"Pk","action":"commitQuestion","params":[{"groupname","is_right","user_id"}]}
 * （is_right "1" 答对，"0" 答错）；服务器回 {"action":"commitQuestion",...}，
 * 解析成 CommitDataBean 后在主线程交给 findPkRival2。
 */
public class CommitService extends Service {
    public static final String ACTION = "commitQuestion";

    private final IBinder binder = new MyBinder();
    private CommitData data;
    OnFindPkRival2 onFindPkRival2;
    int userId;
    WebSocket MyWebSocket;
    Handler handler = new Handler(Looper.getMainLooper());

    public OnFindPkRival2 getOnFindPkRival2() {
        return onFindPkRival2;
    }

    public void setOnFindPkRival2(OnFindPkRival2 onFindPkRival2) {
        this.onFindPkRival2 = onFindPkRival2;
    }

    public CommitData getData() {
        return data;
    }

    /**
     * 第一次调用时建立 WebSocket（连上之前发的消息由 OkHttp 排队，连上后发出），每次发一条答题结果
     */
    public synchronized void setData(CommitData data) {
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
            synchronized (CommitService.this) {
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
                final CommitDataBean bean = new Gson().fromJson(text, CommitDataBean.class);
                // 回调里要更新界面，切到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onFindPkRival2 != null) {
                            onFindPkRival2.findPkRival2(bean);
                        }
                    }
                });
            }
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        onFindPkRival2 = null;
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
    }

    public class MyBinder extends Binder {

        public CommitService getService() {
            return CommitService.this;
        }
    }

    public interface OnFindPkRival2 {
        void findPkRival2(CommitDataBean commitDataBean);
    }

    public String getSeedStr() {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("groupname", data.getGroupname());
        param.put("is_right", data.getIs_right());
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
