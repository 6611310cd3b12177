/*
 * Gson model of the customer tabs: a reply status and a list of entries, each with its own status
 * value and a name.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * custom/indexType: the customer tabs; each entry's status is the value custom/appIndex takes
 * (0 = all).
 */
public class MyCustomerTypeBean implements Serializable {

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
         * This status belongs to the tab, not to the reply; it shares the JSON key with the outer
         * status field, so the two must not be confused.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("name")
        private String name;

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }
    }
}
