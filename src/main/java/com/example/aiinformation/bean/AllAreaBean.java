/*
 * Province, city and county tree deserialized from the area endpoint for a pickerview picker. Each
 * level implements IPickerViewData by returning its name, so the picker shows names. The int ids
 * travel with whichever objects are selected.
 */
package com.example.aiinformation.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区三级数据（服务器）
 */
public class AllAreaBean {

    /**
     * 省
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Province node; getPickerViewText gives the label the picker displays for it.
     */
    public static class DataBean implements IPickerViewData {

        private int id;
        private String name;
        /**
         * May be null or empty when the server sends no cities, so code that indexes into it for
         * picker columns must guard that case.
         */
        private List<CityBean> city;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Declared static so Gson can create it without an enclosing instance; a non-static inner
         * class would need one.
         */
        public static class CityBean implements IPickerViewData {

            private int id;
            private String name;
            /**
             * 区县，可能为空
             */
            private List<CountyBean> county;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CountyBean> getCounty() {
                return county;
            }

            public void setCounty(List<CountyBean> county) {
                this.county = county;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * Same name-as-label rule as the two outer levels, for the innermost column.
             */
            public static class CountyBean implements IPickerViewData {

                private int id;
                private String name;

                /**
                 * This is the only constructor, so Gson has no no-argument one to call and falls
                 * back to allocating the object without running this body. The constructor serves
                 * code that builds counties by hand.
                 */
                public CountyBean(int id, String name) {
                    this.id = id;
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
