/*
 * Gson model of the headline categories: a status and a list of typeid and name pairs.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * news/indexType: the headline categories (one tab each).
 */
public class HousingHeadlinesTypeBean implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("list")
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * typeid is parsed into an int, so a non-numeric value makes the whole parse fail, and a
         * missing one becomes 0.
         */
        @SerializedName("typeid")
        private int typeId;
        @SerializedName("name")
        private String name;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }
    }
}
