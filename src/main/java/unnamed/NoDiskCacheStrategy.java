package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

/**
 * A cache strategy that answers {@code false} to every caching question.
 */
public class NoDiskCacheStrategy extends DiskCacheStrategy {

  /**
   * Every query, including a() and b(), answers false, so nothing is reported as cacheable on
   * disk.
   */
  @Override
  public boolean isDataCacheable(DataSource dataSource) {
    return false;
  }

  @Override
  public boolean a() {
    return false;
  }

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
      EncodeStrategy encodeStrategy) {
    return false;
  }
}
