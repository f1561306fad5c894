package com.example.aiinformation.bean;

/**
 * 年级列表（调用方未读取任何字段）
 */
public class GradeBean {
}
