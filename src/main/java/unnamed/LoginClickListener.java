package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;
import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class LoginClickListener extends DebouncingOnClickListener {
        public final BaseLoginOrBindingActivity_ViewBinding binding;
        public final BaseLoginOrBindingActivity activity;

        public LoginClickListener(BaseLoginOrBindingActivity_ViewBinding loginOrBindingActivity_ViewBinding, BaseLoginOrBindingActivity baseLoginOrBindingActivity) {
            this.binding = loginOrBindingActivity_ViewBinding;
            this.activity = baseLoginOrBindingActivity;
        }

        @Override
        public void doClick(View p) {
            // The debouncing base class calls doClick, so rapid repeat taps reach clickEvent once;
            // the view is passed on unchanged.
            this.activity.clickEvent(p);
        }
    }
