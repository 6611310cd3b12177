/*
 * doClick ignores its view argument, so every view this debounced listener is attached to triggers
 * the same close handling on the photo viewer; the binding is only held.
 */
package unnamed;

import android.view.View;

import com.velvenix.trip.ui.view.gank.activity.PhotoViewActivity;
import com.velvenix.trip.ui.view.gank.activity.PhotoViewActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks of PhotoViewActivity's close button to closeClickEvent.
 */
public class PhotoViewClickListener extends DebouncingOnClickListener {
    public final PhotoViewActivity_ViewBinding binding;
    public final PhotoViewActivity activity;

    public PhotoViewClickListener(PhotoViewActivity_ViewBinding binding, PhotoViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.closeClickEvent();
    }
}
