/*
 * Gson model of one page of favourites: a status code and a list of ListBean rows. Each row holds
 * the property's id, thumb and title, plus the quyu, jiage, xszt and huxing strings exactly as the
 * server sends them. Every field except status is a String, so no parsing or formatting happens
 * here.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * public/FavoritesList: one page of the user's favourite properties, newest first.
 */
public class AttentionListBean implements Serializable {

    @SerializedName("status")
    private int status;
    /**
     * Null when the reply has no list key, so callers must check it before iterating.
     */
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
         * All row fields are strings; a key missing from a row leaves that field null rather than
         * empty.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("title")
        private String title;
        @SerializedName("quyu")
        private String quyu;
        @SerializedName("jiage")
        private String jiage;
        @SerializedName("xszt")
        private String xszt;
        @SerializedName("huxing")
        private String huxing;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getQuyu() {
            return quyu;
        }

        public String getJiage() {
            return jiage;
        }

        public String getXszt() {
            return xszt;
        }

        public String getHuxing() {
            return huxing;
        }
    }
}
