package com.example.aiinformation.bean;

/**
 * 短信验证码 (MyAPI.getSmsCode)
 */
public class SmsCodeBean {
}
