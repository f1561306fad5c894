package com.example.aiinformation.event;

/**
 * EventBus 事件: 已退出登录, MainActivity 关闭
 */
public class LogoutEvent {
}
