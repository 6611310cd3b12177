/*
 * The observer for the logout request: any answer it receives tells the presenter's current view
 * that the logout succeeded.
 */
package unnamed;

import com.velvenix.trip.model.http.response.LoginResponse;

/**
 * Any answer of public/logout ends the local session (an expired token is logged out already).
 */
public class LogoutSubscriber extends BaseObserver<LoginResponse> {
    public final LogoutPresenter presenter;

    public LogoutSubscriber(LogoutPresenter presenter, Contract.View view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        // The presenter's view is read at delivery time, so a view that has been detached is
        // skipped rather than called.
        if (presenter.view != null) presenter.view.onLoginOutSuccess();
    }
}
