/*
 * Progress-query variant of the PK socket service. It passes its action and reply class to the
 * base, adds groupname and all_question ahead of user_id, and forwards each parsed reply to one
 * registered listener.
 */
package com.example.aiinformation.myservice;

import com.example.aiinformation.bean.PKQuestionGetDataBean;
import com.example.aiinformation.bean.PkQuestionData;

import java.util.Map;

/**
 * PK 对战中查询双方进度。PkPraticeActivity 每秒调用一次 setData，
 * 经 PK 的 WebSocket 发送
 * {"controller":"Pk","action":"getPkQuestion","params":[{"groupname","all_question","user_id"}]}；
 * 服务器回 {"action":"getPkQuestion","data":[自己, 对手]}（每项 already_question、right_question、
 * profile_picture、nickname），解析成 PKQuestionGetDataBean 后在主线程交给 findPkRival。
 */
public class MyPkQuestionService extends PkSocketService<PkQuestionData, PKQuestionGetDataBean, MyPkQuestionService> {
    /**
     * Holds one listener; setting another replaces it, and null stops delivery.
     */
    OnFindPkRival onFindPkRival;

    public MyPkQuestionService() {
        super("getPkQuestion", PKQuestionGetDataBean.class);
    }

    public void setOnFindPkRival(OnFindPkRival onFindPkRival) {
        this.onFindPkRival = onFindPkRival;
    }

    @Override
    protected void putParams(Map<String, String> param, PkQuestionData data) {
        param.put("groupname", data.getGroupname());
        // all_question goes out as the string the getter yields, with no check or conversion.
        param.put("all_question", data.getAll_question());
    }

    @Override
    protected void deliver(PKQuestionGetDataBean bean) {
        // Replies that arrive before a listener is set, or after onDestroy, are dropped here.
        if (onFindPkRival != null) {
            onFindPkRival.findPkRival(bean);
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // This is cleared after super.onDestroy cancels the socket. A reply already posted to the
        // main handler then reaches no listener.
        onFindPkRival = null;
    }

    public interface OnFindPkRival {
        void findPkRival(PKQuestionGetDataBean pKQuestionGetDataBean);
    }
}
