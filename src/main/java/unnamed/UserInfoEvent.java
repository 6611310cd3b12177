/*
 * An immutable carrier of avatar, user name and mobile, all set once in the constructor.
 * Subscribers read them through the getters or the public final fields.
 */
package unnamed;

/**
 * The signed-in user's profile, posted after a login or a user-info refresh.
 */
public class UserInfoEvent {
    public final String avatar;
    public final String userName;
    public final String mobile;

    public UserInfoEvent(String avatar, String userName, String mobile) {
        this.avatar = avatar;
        this.userName = userName;
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}
