/*
 * Gson-filled result of the favourite toggle and favourite check, exposing status and info
 * read-only.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * public/Favorites and public/isFavorites: status 1 = the property is a favourite, 0 = not
 * (or the request failed, info says why).
 */
public class AttentionBean implements Serializable {

    /**
     * If the key is absent, status stays 0, which reads the same as "not a favourite".
     */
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
