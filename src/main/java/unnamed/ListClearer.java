package unnamed;

import java.util.List;

/** Resets a pooled {@link List} by calling {@link List#clear()}. */
public class ListClearer implements ObjectPools.Resetter {

  @Override
  public void reset(@NonNull Object instance) {
    // The pool must hand this resetter only List instances; anything else fails the cast.
    clearList((List<?>) instance);
  }

  public void clearList(@NonNull List<?> instance) {
    instance.clear();
  }
}
