package com.example.aiinformation.bean;

/**
 * 匹配到对手 (WebSocket 消息)
 */
public class PkRivalDataBean {
}
