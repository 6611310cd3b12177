/*
 * Gson model of one headlines page: a status and a list of rows, each with id, title, thumb,
 * inputtime, url and description as strings.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * news/index: one page (10 items) of headlines; a page past the end has an empty list.
 */
public class HousingHeadlinesListBean implements Serializable {

    @SerializedName("status")
    private int status;
    /**
     * An empty list and a missing key both mean there are no rows to show, but the missing key
     * arrives as null, so check for null before calling size().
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

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("inputtime")
        private String inputtime;
        /**
         * url is kept as the raw string the server sends; nothing here checks or completes it.
         */
        @SerializedName("url")
        private String url;
        @SerializedName("description")
        private String description;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getInputtime() {
            return inputtime;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }
    }
}
