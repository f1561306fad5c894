package com.example.aiinformation.bean;

/**
 * 知识点题目 (VipAPI.kquestion)，结构同 PquestionBean
 */
public class KquestionBean extends PquestionBean {
}
