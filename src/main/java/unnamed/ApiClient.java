/*
 * Every accessor reads or writes the static prefs field, so init must run before any of them;
 * until then prefs is null. Writes go through apply, which updates the in-memory values at once
 * and saves them to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login session and the latest app version, kept in SharedPreferences.
 */
public class ApiClient {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("api_client", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // Missing keys read as an empty string, and login reads as false, so a fresh install looks
        // logged out with no token.
        return prefs.getString("token", "");
    }

    public static boolean isLoggedIn() {
        return prefs.getBoolean("login", false);
    }

    public static void setLogin(boolean login) {
        prefs.edit().putBoolean("login", login).apply();
    }

    /**
     * A signed-in user: token and profile; also marks the session logged in.
     */
    public static void saveUserInfo(String token, String avatar, String userName, String mobile) {
        prefs.edit().putBoolean("login", true).putString("token", token).putString("avatar", avatar)
                .putString("user_name", userName).putString("mobile", mobile).apply();
    }

    /**
     * Unlike saveUserInfo, this sets the login flag from its argument and stores nickname and
     * unionid, leaving token and mobile as they were.
     */
    public static void saveLoginInfo(boolean login, String nickname, String userName, String avatar, String unionid) {
        prefs.edit().putBoolean("login", login).putString("nickname", nickname)
                .putString("user_name", userName).putString("avatar", avatar).putString("unionid", unionid).apply();
    }

    public static void clearUserInfo() {
        // The login flag and latest_version are not removed, so isLoggedIn keeps its value until
        // setLogin(false) is called.
        prefs.edit().remove("token").remove("avatar").remove("user_name").remove("mobile")
                .remove("nickname").remove("unionid").apply();
    }

    public static String getAvatar() {
        return prefs.getString("avatar", "");
    }

    public static String getUserName() {
        return prefs.getString("user_name", "");
    }

    public static String getMobile() {
        return prefs.getString("mobile", "");
    }

    public static String getLatestVersion() {
        return prefs.getString("latest_version", "");
    }

    public static void setLatestVersion(String version) {
        prefs.edit().putString("latest_version", version).apply();
    }
}
