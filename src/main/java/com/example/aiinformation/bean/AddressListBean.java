/*
 * Read-only Gson target for an address list: a status code plus entries with a name, phone and
 * address. It has getters only, because Gson fills the fields reflectively.
 */
package com.example.aiinformation.bean;

import java.util.List;

/**
 * 收货地址列表 (VipAPI.addresslist)
 */
public class AddressListBean {
    /**
     * Not interpreted here; the caller decides which values mean success.
     */
    private int code;
    /**
     * Null when the response has no data array.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name; // 收货人
        private String telephone;
        private String address; // 完整地址

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }
    }
}
