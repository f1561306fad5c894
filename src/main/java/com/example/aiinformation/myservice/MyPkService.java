/*
 * Matches the current user with a PK rival over a WebSocket, as a bound service. A client binds,
 * gets the service through MyBinder, registers an OnFindPkRival callback and passes the player's
 * profile to setData. The first setData opens the socket, and onOpen sends a findPkUser request
 * built by getSeedStr. Later calls reuse the open socket and resend the request. Incoming messages
 * that contain the start marker are parsed into PkRivalDataBean and handed to the callback. A
 * connection failure sets isFist so the next setData reconnects, and onDestroy cancels the socket.
 */
package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.MyPKServiceBean;
import com.example.aiinformation.bean.PkNeedData;
import com.example.aiinformation.bean.PkRivalDataBean;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class MyPkService extends Service {
    private final IBinder binder = new MyBinder();
    /**
     * Profile that getSeedStr copies into the request; while it is null, getSeedStr sends nothing.
     */
    private PkNeedData data;
    /**
     * Called from onMessage on the WebSocket's callback thread, not on the main thread.
     */
    OnFindPkRival onFindPkRival;
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * Read from ShareUtils on each setData; -1 means no stored user, and then neither a connection
     * nor a request is made.
     */
    int userId ;
    public OnFindPkRival getOnFindPkRival() {
        return onFindPkRival;
    }

    public void setOnFindPkRival(OnFindPkRival onFindPkRival) {
        this.onFindPkRival = onFindPkRival;
    }

    public PkNeedData getData() {
        return data;
    }

    /**
     * With user id 42 stored, the first call connects (setListener) and the request goes out from
     * onOpen. A later call, once the socket exists, sends the request at once with the new data.
     */
    public void setData(PkNeedData data) {
        Log.e("14711",": ");
        this.data = data;
         userId= ShareUtils.getSInt(this, "user_id",-1);

        // 首次（或连接失败后）连接 WebSocket，已连接时直接发送匹配请求
        if (isFist&&userId!=-1){
            setListener();
            isFist=false;
        }else if (MyWebSocket!=null&&userId!=-1){
            getSeedStr();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
    /**
     * Set only in onOpen, so it stays null until the first connection opens.
     */
    WebSocket MyWebSocket;
    /**
     * Last request JSON built; getSeedStr returns it, including an earlier value when data is
     * null.
     */
    String json;
    /**
     * Builds a client from the RetrofitFactory client with 3-second timeouts and opens the socket
     * asynchronously; the request is sent later from onOpen, not here.
     */
    private void setListener() {
        Log.e("99778855", "setListener: " );
        OkHttpClient okHttpClient = RetrofitFactory.initClient().newBuilder()
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        EchoWebSocketListener listener = new EchoWebSocketListener();
        /**
         * 创建 Request
         */
        Request request = new Request.Builder()
                .url("ws://ws.quizapp.example")
                .build();
        okHttpClient.newWebSocket(request, listener);
        okHttpClient.dispatcher().executorService().shutdown();
    }
    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            MyWebSocket=webSocket;
            super.onOpen(webSocket, response);
            // The socket is stored before getSeedStr because getSeedStr sends through MyWebSocket.
            getSeedStr();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // 连接失败：下次 setData 重新连接
            isFist = true;
            Log.e("16008", "onOpen9999999999: "+t.toString() );
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("16008", "onMessage000000000: "+text );

            // Only messages containing this marker are parsed and forwarded; any other message is
            // just logged.
            if (text.contains("开始做题")){
                PkRivalDataBean pkRivalDataBean = new Gson().fromJson(text, PkRivalDataBean.class);
                onFindPkRival.findPkRival(pkRivalDataBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduledExecutorService.shutdownNow();
        if (MyWebSocket!=null){
            // Cancelling drops the connection so no further listener callbacks reach the callback.
            MyWebSocket.cancel();
        }
        Log.e("1608", "onDestroy9999: " );
    }

    public class MyBinder extends Binder {

        public MyPkService getService() {
            return MyPkService.this;
        }
    }

    public interface OnFindPkRival {
        void findPkRival(PkRivalDataBean pkRivalDataBean);
    }
    /**
     * True until setListener runs; onFailure sets it back so the next setData reconnects instead
     * of sending.
     */
    boolean isFist = true;
    /**
     * Sends one findPkUser action on the Pk controller with a single params entry. The user id
     * goes in as a string, so 42 becomes "42".
     */
    public String getSeedStr() {
        if (data!=null){
            List<MyPKServiceBean.ParamsBean> paramsBeans = new ArrayList<>();
            MyPKServiceBean myPKBean = new MyPKServiceBean();
            myPKBean.setAction("findPkUser");
            myPKBean.setController("Pk");
            MyPKServiceBean.ParamsBean paramsBean = new MyPKServiceBean.ParamsBean();
            paramsBean.setGrade_id(data.getGrade_id());
            paramsBean.setScore(data.getScore());
            paramsBean.setUser_id(userId+"");
            paramsBean.setProfile_picture(data.getProfile_picture());
            paramsBean.setNickname(data.getNickname());
            paramsBeans.add(paramsBean);
            myPKBean.setParams(paramsBeans);
            json = new Gson().toJson(myPKBean);
            Log.e("1608", "getSeedStrwww: " +data.getScore()+json );
            MyWebSocket.send(json);
            Log.e("16008", "onOpen: 55:::::::"+json );

        }

        return json;
    }
}
