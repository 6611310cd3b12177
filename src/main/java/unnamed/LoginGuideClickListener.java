/*
 * A debounced ButterKnife click listener for the login guide screen. Whichever view was clicked is
 * passed unchanged to LoginGuideActivity.clickEvent, which tells the views apart.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Every click the login guide's binding wires (background, panel, close, WeChat, phone) goes to
 * the activity's clickEvent.
 */
public class LoginGuideClickListener extends DebouncingOnClickListener {
    public final LoginGuideActivity_ViewBinding binding;
    public final LoginGuideActivity activity;

    public LoginGuideClickListener(LoginGuideActivity_ViewBinding binding, LoginGuideActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps inside the base class's debounce window never reach the activity.
        activity.clickEvent(view);
    }
}
