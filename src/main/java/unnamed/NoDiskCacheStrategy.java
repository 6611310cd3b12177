package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * A cache strategy that answers {@code false} to every caching question.
 */
public class NoDiskCacheStrategy extends DiskCacheStrategy {

  /**
   * Every query, including decodeCachedResource() and decodeCachedData(), answers false, so nothing is reported as cacheable on
   * disk.
   */
  @Override
  public boolean isDataCacheable(DataSource dataSource) {
    return false;
  }

  @Override
  public boolean decodeCachedResource() {
    return false;
  }

  @Override
  public boolean decodeCachedData() {
    return false;
  }

  @Override
  public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
      EncodeStrategy encodeStrategy) {
    return false;
  }
}
