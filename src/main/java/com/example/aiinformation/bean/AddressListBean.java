package com.example.aiinformation.bean;

/**
 * 收货地址列表（调用方未读取任何字段）
 */
public class AddressListBean {
}
