/*
 * A one-flag event: the constructor sets loggedIn, and setLoggedIn can change it later on the same
 * instance.
 */
package unnamed;

/**
 * Posted when a login finished on another screen, so the login guide closes.
 */
public class UserCenterEvent {
    public boolean loggedIn;

    public UserCenterEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
