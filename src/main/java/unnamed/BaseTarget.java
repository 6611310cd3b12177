/*
 * An abstract Glide Target that only remembers the Request Glide assigns to it, with empty
 * lifecycle and load callbacks; subclasses must still supply sizing and resource delivery.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.Request;
import androidx.annotation.Nullable;

/**
 * A base {@link Target} that stores its {@link Request} and leaves the
 * other callbacks empty.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  /**
   * setRequest and getRequest read and write this public field directly, and a null argument
   * clears it.
   */
  public Request request;

  @Override
  public void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Nullable
  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onStart() { }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) { }

  @Override
  public void onStop() { }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) { }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) { }

  @Override
  public void onDestroy() { }
}
