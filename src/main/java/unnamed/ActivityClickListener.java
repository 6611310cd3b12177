/*
 * Hands a view click to the activity. ButterKnife's DebouncingOnClickListener calls doClick, which
 * passes the clicked view to the activity's clickEvent. The listener also keeps the binding it was
 * created for.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;
import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class ActivityClickListener extends DebouncingOnClickListener {
    public final BaseLoginOrBindingActivity_ViewBinding binding;
    public final BaseLoginOrBindingActivity activity;

    @Override
    public void doClick(View view) {
        activity.clickEvent(view);
    }

    public ActivityClickListener(BaseLoginOrBindingActivity_ViewBinding binding, BaseLoginOrBindingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
