/*
 * Holds a two-level grouped list with a status plus a list of groups. Each group names a city and
 * carries its own loupan list of id and title pairs, all bound by Gson from the JSON keys shown.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReportedLoupanListBean implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;
    /**
     * A primitive, so an absent key reads as 0.
     */
    @SerializedName("status")
    public int status;

    public List<ListBean> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ListBean implements Serializable {

        @SerializedName("city")
        public String city;
        /**
         * Null when a group has no loupan key, and an empty list when the JSON array is empty.
         */
        @SerializedName("loupan")
        public List<LoupanBean> loupan;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<LoupanBean> getLoupan() {
            return loupan;
        }

        public void setLoupan(List<LoupanBean> loupan) {
            this.loupan = loupan;
        }

        /**
         * Only id and title are bound, and Gson ignores any other keys sent in each entry.
         */
        public static class LoupanBean implements Serializable {

            @SerializedName("id")
            public String id;
            @SerializedName("title")
            public String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
