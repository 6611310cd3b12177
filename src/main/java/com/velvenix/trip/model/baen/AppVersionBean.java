/*
 * Gson model of the version-check reply, read only through getters, so deserialisation is the only
 * way its fields get values.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * index/checkVersion: the latest release (versionName), its APK url and release note.
 */
public class AppVersionBean implements Serializable {

    /**
     * A missing status key leaves the int at 0 rather than null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("version")
    private String version;
    @SerializedName("url")
    private String url;
    @SerializedName("info")
    private String info;

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getInfo() {
        return info;
    }
}
