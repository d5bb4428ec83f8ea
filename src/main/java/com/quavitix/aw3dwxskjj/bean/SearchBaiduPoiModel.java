/*
 * Mirrors a place-search reply: a status code, a message and a list of results. Each result has a
 * name, address, uid, business, city, city id, district, tag and a nested latitude/longitude pair.
 * Every setter returns its own object, so values can be filled in one chained expression. Nothing
 * in these classes checks or converts the values.
 */
package com.quavitix.aw3dwxskjj.bean;

import java.util.List;

public class SearchBaiduPoiModel {

    private String message;

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int status;
    /**
     * Null until set, so callers should check for null as well as for an empty list.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public SearchBaiduPoiModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public SearchBaiduPoiModel setResult(List<ResultBean> result) {
        this.result = result;
        return this;
    }

    public SearchBaiduPoiModel setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Static, so it can be created without an outer SearchBaiduPoiModel instance.
     */
    public static class ResultBean {
        private String address;

        /**
         * Null until set; reading getLocation().getLat() without a check can throw
         * NullPointerException.
         */
        private LocationBean location;
        private String name;
        private String uid;
        private String business;
        private String city;
        private String cityid;
        private String district;
        private String tag;

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public String getDistrict() {
            return district;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public ResultBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public ResultBean setBusiness(String business) {
            this.business = business;
            return this;
        }

        public ResultBean setCity(String city) {
            this.city = city;
            return this;
        }

        public ResultBean setCityid(String cityid) {
            this.cityid = cityid;
            return this;
        }

        public ResultBean setDistrict(String district) {
            this.district = district;
            return this;
        }

        public ResultBean setLocation(LocationBean location) {
            this.location = location;
            return this;
        }

        public ResultBean setName(String name) {
            this.name = name;
            return this;
        }

        public ResultBean setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ResultBean setUid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Static for the same reason as ResultBean: it can be created on its own.
         */
        public static class LocationBean {
            /**
             * Boxed Double, so unset coordinates are null rather than 0. Unboxing a null getLat()
             * into a double throws NullPointerException.
             */
            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public Double getLng() {
                return lng;
            }

            public LocationBean setLat(Double lat) {
                this.lat = lat;
                return this;
            }

            public LocationBean setLng(Double lng) {
                this.lng = lng;
                return this;
            }
        }
    }
}
