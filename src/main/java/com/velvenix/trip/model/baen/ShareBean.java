/*
 * Gson model of a share reply: status and info as in the other result beans, plus the url, title,
 * description and thumb strings that make up the shared card.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * index/share: the link to share (web page of the property, news or city) with its title,
 * description and cover image.
 */
public class ShareBean implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("info")
    private String info;
    /**
     * The content fields are plain strings; a key missing from the reply makes its getter return
     * null.
     */
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("thumb")
    private String thumb;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }
}
