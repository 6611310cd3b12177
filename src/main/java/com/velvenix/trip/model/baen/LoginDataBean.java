/*
 * Gson model of the signed-in user: token, photourl, realname and mobile, all strings and
 * read-only.
 */
package com.velvenix.trip.model.baen;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, carried in LoginResponse.data.
 */
public class LoginDataBean implements Serializable {

    /**
     * handleResult passes these four values on to ApiClient.saveUserInfo; a key missing from the
     * JSON arrives there as null.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("photourl")
    private String photourl;
    @SerializedName("realname")
    private String realname;
    @SerializedName("mobile")
    private String mobile;

    public String getToken() {
        return token;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }
}
