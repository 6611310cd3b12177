/*
 * Holds a customer list response with an int status, an info string and an items list of
 * string-valued rows, all filled by Gson from the keys shown. Gson sets the public fields
 * directly, and the accessors only read and write those same fields.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyCustomerListBean implements Serializable {

    /**
     * The top-level status is an int while each item's status is a String. They come from
     * different levels of the JSON and are never compared or converted here.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("info")
    public String info;
    /**
     * Null when the items key is absent, and an empty list when it is an empty array. Callers
     * should handle both before iterating.
     */
    @SerializedName("items")
    public List<ItemsBean> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * statusText and statusColor arrive alongside status and are kept as sent. Nothing here
     * derives a text or a colour from the status value, so all three must come from the JSON.
     */
    public static class ItemsBean implements Serializable {

        @SerializedName("status")
        public String status;
        @SerializedName("lp_name")
        public String lpName;
        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;
        @SerializedName("laiyuan")
        public String laiyuan;
        @SerializedName("quyu")
        public String quyu;
        /**
         * Bound from the snake-case key create_time and kept as the raw string, so no date parsing
         * or time zone handling happens here.
         */
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("status_text")
        public String statusText;
        /**
         * Stored without any format check. Code that turns it into a colour must handle text it
         * cannot parse.
         */
        @SerializedName("status_color")
        public String statusColor;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLpName() {
            return lpName;
        }

        public void setLpName(String lpName) {
            this.lpName = lpName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLaiyuan() {
            return laiyuan;
        }

        public void setLaiyuan(String laiyuan) {
            this.laiyuan = laiyuan;
        }

        public String getQuyu() {
            return quyu;
        }

        public void setQuyu(String quyu) {
            this.quyu = quyu;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }
    }
}
