/*
 * Answer-commit variant of the PK socket service. It passes its action and reply class to the
 * base, adds groupname and is_right ahead of user_id, and hands each reply to one registered
 * listener.
 */
package com.example.aiinformation.myservice;

import com.example.aiinformation.bean.CommitDataBean;
import com.example.aiinformation.bean.CommitData;

import java.util.Map;

/**
 * PK 对战中上报每道题的对错，让对手看到我的进度。PkPraticeActivity 每答一题调用一次 setData，
 * 经 PK 的 WebSocket 发送
 * {"controller":"Pk","action":"commitQuestion","params":[{"groupname","is_right","user_id"}]}
 * （is_right "1" 答对，"0" 答错）；服务器回 {"action":"commitQuestion",...}，
 * 解析成 CommitDataBean 后在主线程交给 findPkRival2。
 */
public class CommitService extends PkSocketService<CommitData, CommitDataBean, CommitService> {
    /**
     * Holds one listener; setting another replaces it, and null stops delivery.
     */
    OnFindPkRival2 onFindPkRival2;

    public CommitService() {
        super("commitQuestion", CommitDataBean.class);
    }

    public void setOnFindPkRival2(OnFindPkRival2 onFindPkRival2) {
        this.onFindPkRival2 = onFindPkRival2;
    }

    @Override
    protected void putParams(Map<String, String> param, CommitData data) {
        // Both values are sent as the strings the getters return, with no check or conversion.
        param.put("groupname", data.getGroupname());
        param.put("is_right", data.getIs_right());
    }

    @Override
    protected void deliver(CommitDataBean bean) {
        // Replies that arrive before a listener is set, or after onDestroy, are dropped here.
        if (onFindPkRival2 != null) {
            onFindPkRival2.findPkRival2(bean);
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        // This is cleared after super.onDestroy cancels the socket. A reply already posted to the
        // main handler then finds no listener.
        onFindPkRival2 = null;
    }

    public interface OnFindPkRival2 {
        void findPkRival2(CommitDataBean commitDataBean);
    }
}
