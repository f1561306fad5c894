package com.example.aiinformation.event;

/**
 * EventBus 事件: 去家庭教育
 */
public class EducationEvent {
}
