package com.example.aiinformation.bean;

/**
 * 匹配到对手 (WebSocket 消息)
 */
public class PkRivalDataBean {
    private String groupname; // PK 房间名, 交给 PkPraticeActivity

    public String getGroupname() {
        return groupname;
    }
}
