/*
 * Click listener for BaseLoginOrBindingActivity that passes each click it accepts to the
 * activity's clickEvent. Its ButterKnife base class drops clicks that come too soon after an
 * accepted one, so only accepted clicks reach doClick.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;
import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class BaseLoginClickListener extends DebouncingOnClickListener {

  public final BaseLoginOrBindingActivity_ViewBinding binding;
  public final BaseLoginOrBindingActivity activity;

  public BaseLoginClickListener(BaseLoginOrBindingActivity_ViewBinding binding,
                         BaseLoginOrBindingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickEvent(view);
  }
}
