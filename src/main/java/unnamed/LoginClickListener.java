/*
 * A ButterKnife click listener that forwards each click that gets through to the activity's
 * clickEvent.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;
import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The DebouncingOnClickListener base filters out rapid repeat clicks before doClick runs.
 */
public class LoginClickListener extends DebouncingOnClickListener {
        /**
         * The binding is stored alongside the activity but is not read by doClick.
         */
        public final BaseLoginOrBindingActivity_ViewBinding binding;
        public final BaseLoginOrBindingActivity activity;

        public LoginClickListener(BaseLoginOrBindingActivity_ViewBinding binding, BaseLoginOrBindingActivity activity) {
            this.binding = binding;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.clickEvent(view);
        }
    }
