package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A base {@link Target} that stores its {@link Request} and leaves the
 * other callbacks empty.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  /**
   * Holds whatever setRequest last received; may be null.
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

  /**
   * Empty callbacks let subclasses override only the ones they need.
   */
  @Override
  public void a() { }

  @Override
  public void a_5(@Nullable Drawable placeholder) { }

  @Override
  public void b() { }

  @Override
  public void b(@Nullable Drawable errorDrawable) { }

  @Override
  public void c(@Nullable Drawable placeholder) { }

  @Override
  public void onDestroy() { }
}
