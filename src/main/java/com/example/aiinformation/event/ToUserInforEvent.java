package com.example.aiinformation.event;

/**
 * EventBus 事件: MainActivity 切换到 PK 页
 */
public class ToUserInforEvent {
}
