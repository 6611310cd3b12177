package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import unnamed.HG;

/**
 * The top-level status is an int, while each item's status is a String. They are separate values
 * and this class never compares them. An unset object has status 0 and a null items list.
 */
public class MyCustomerListBean implements Serializable {

    @HG("status")
    public int status;
    @HG("info")
    public String info;
    /**
     * Serializing this bean also serializes the list object. Its runtime class must itself be
     * Serializable, or writing fails.
     */
    @HG("items")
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
     * statusText and statusColor sit beside status as plain Strings. Nothing here keeps them
     * consistent with status or checks the colour's format.
     */
    public static class ItemsBean implements Serializable {

        @HG("status")
        public String status;
        @HG("lp_name")
        public String lpName;
        @HG("name")
        public String name;
        @HG("phone")
        public String phone;
        @HG("laiyuan")
        public String laiyuan;
        @HG("quyu")
        public String quyu;
        @HG("create_time")
        public String createTime;
        @HG("status_text")
        public String statusText;
        @HG("status_color")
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
