package unnamed;

import java.util.List;
import com.bumptech.glide.util.pool.FactoryPools;
import androidx.annotation.NonNull;

/** Resets a pooled {@link List} by calling {@link List#clear()}. */
public class ListClearer implements FactoryPools.Resetter {

  @Override
  public void reset(@NonNull Object instance) {
    // The pool must hand this resetter only List instances; anything else fails the cast.
    clearList((List<?>) instance);
  }

  public void clearList(@NonNull List<?> instance) {
    instance.clear();
  }
}
