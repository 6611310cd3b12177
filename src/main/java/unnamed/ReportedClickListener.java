/*
 * Forwards debounced clicks on a ReportedToCustomerActivity view to the activity's clickEvent,
 * passing the clicked view; DebouncingOnClickListener decides which clicks reach doClick.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity;
import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class ReportedClickListener extends DebouncingOnClickListener {
  public final ReportedToCustomerActivity_ViewBinding binding;

  public final ReportedToCustomerActivity activity;

  public ReportedClickListener(ReportedToCustomerActivity_ViewBinding binding,
                               ReportedToCustomerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
     activity.clickEvent(view);

  }
}
