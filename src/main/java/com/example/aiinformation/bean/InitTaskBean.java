package com.example.aiinformation.bean;

/**
 * 初始化任务（调用方未读取任何字段）
 */
public class InitTaskBean {
}
