/*
 * A debounced click listener that forwards each click accepted by Butter Knife's debouncing base
 * to the activity's clickEvent handler; the binding reference is stored but not read on the click
 * path.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class LoupanClickListener extends DebouncingOnClickListener {
  public final DetailsLoupanActivity_ViewBinding binding;
  public final DetailsLoupanActivity activity;

  public LoupanClickListener(DetailsLoupanActivity_ViewBinding binding, DetailsLoupanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickEvent(view);
  }
}
