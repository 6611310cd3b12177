/*
 * Gson model of the property-list filter options. The lists are returned as Gson built them, with
 * no copying or checks, so null means the key was absent. MoreBean keeps its options in a
 * LinkedHashMap so they can be listed in the order the server sent them.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * xf/indexType: the filter options of the property list. tabs holds the 4 tab default labels;
 * area (tab 0), price (tab 1), order (tab 2) and xszt (sort button) hold single-entry maps
 * display name → request value; each "more" row sends key=value.
 */
public class FiltrateLoupanListBean implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("tabs")
    private List<String> tabs;
    /**
     * Each element is a Map whose key is the label rather than a fixed name, so its single entry
     * is reached by iteration, for example entrySet().iterator().next().
     */
    @SerializedName("area")
    private List<Map<String, String>> area;
    @SerializedName("price")
    private List<Map<String, String>> price;
    @SerializedName("order")
    private List<Map<String, String>> order;
    @SerializedName("xszt")
    private List<Map<String, String>> xszt;
    @SerializedName("more")
    private List<MoreBean> more;

    public int getStatus() {
        return status;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public List<Map<String, String>> getArea() {
        return area;
    }

    public List<Map<String, String>> getPrice() {
        return price;
    }

    public List<Map<String, String>> getOrder() {
        return order;
    }

    public List<Map<String, String>> getXszt() {
        return xszt;
    }

    public List<MoreBean> getMore() {
        return more;
    }

    /**
     * One row of the "更多" panel: its title, the request key and its options in display order.
     */
    public static class MoreBean implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("key")
        private String key;
        /**
         * Declared as LinkedHashMap so Gson creates one, and that map iterates in the order the
         * options arrived in the JSON.
         */
        @SerializedName("options")
        private LinkedHashMap<String, String> options;

        public String getTitle() {
            return title;
        }

        public String getKey() {
            return key;
        }

        public LinkedHashMap<String, String> getOptions() {
            return options;
        }
    }
}
