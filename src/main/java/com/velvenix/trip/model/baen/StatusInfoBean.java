/*
 * Gson model of the generic result reply, holding only a status code and a message text, both
 * read-only.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Plain result: status 1 = done, 0 = failed; info is the message to show.
 */
public class StatusInfoBean implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("info")
    private String info;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
