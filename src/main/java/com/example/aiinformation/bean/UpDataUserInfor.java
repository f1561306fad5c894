package com.example.aiinformation.bean;

/**
 * EventBus 事件: 用户资料已修改, 个人资料页重新加载
 */
public class UpDataUserInfor {
}
