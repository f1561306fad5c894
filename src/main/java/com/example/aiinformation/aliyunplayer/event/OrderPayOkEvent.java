package com.example.aiinformation.aliyunplayer.event;

/**
 * EventBus 事件: 课程支付成功
 */
public class OrderPayOkEvent {
}
