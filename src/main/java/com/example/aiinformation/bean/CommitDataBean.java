package com.example.aiinformation.bean;

/**
 * CommitService 回调数据（调用方未读取任何字段）
 */
public class CommitDataBean {
}
