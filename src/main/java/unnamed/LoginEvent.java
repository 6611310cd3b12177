/*
 * An immutable message that carries the login type string.
 */
package unnamed;

/**
 * Posted after a login; type says how ("WX_LOGIN_SUCCEED", "MOBILE_LOGIN_SUCCEED").
 */
public class LoginEvent {
    public final String type;

    public LoginEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
