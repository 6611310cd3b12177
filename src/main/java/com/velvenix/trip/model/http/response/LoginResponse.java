/*
 * Generic Gson envelope of the login calls: a string code, a message and a data payload of type T.
 */
package com.velvenix.trip.model.http.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the login calls. code "200" success, "300" WeChat account not bound to a mobile
 * (data null), "400" failure (msg says why), "401" token invalid.
 */
public class LoginResponse<T> {

    /**
     * code is a String, so it is compared as text, as in "200".equals(code), not as a number.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
