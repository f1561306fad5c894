package com.example.aiinformation.bean;

/**
 * 能力测评题目 (VipAPI.init_test)，结构同 PquestionBean
 */
public class InitTestBean extends PquestionBean {
}
