package com.example.aiinformation.bean;

/**
 * 手机号是否已注册（成功即未注册，错误信息含“已经注册”即已注册）
 */
public class AlreadyRegisterBean {
}
