package com.example.aiinformation.bean;

/**
 * 清除 PK 分组 (VipAPI.pk_rem_group)
 */
public class PkRemGroup {
    private int code;

    public int getCode() {
        return code;
    }
}
