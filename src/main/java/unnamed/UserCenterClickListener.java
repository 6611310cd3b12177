/*
 * Sends clicks on the user centre's bound views to the fragment's clickEvent.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment;
import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Every click the user centre's binding wires (name, logout) goes to the fragment's clickEvent.
 */
public class UserCenterClickListener extends DebouncingOnClickListener {
    public final NavUserCenterFragment_ViewBinding binding;
    public final NavUserCenterFragment fragment;

    public UserCenterClickListener(NavUserCenterFragment_ViewBinding binding, NavUserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. A
        // click clears the flag until the main looper next runs, so a double tap reaches
        // clickEvent once.
        fragment.clickEvent(view);
    }
}
