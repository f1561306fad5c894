package com.example.aiinformation.event;

/**
 * EventBus 事件: PK 邀请已分享
 */
public class FenXiangEvent {
}
