package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link MemoryCache} implementation that uses an {@link LruCache} internally to store
 * {@link Resource}s.
 */
public class LruResourceCache extends LruCache<Key, Resource<?>> implements MemoryCache {

    public MemoryCache.ResourceRemovedListener listener;

    public LruResourceCache(long size) {
        super(size);
    }

    /**
     * Runs for each entry the LRU removes, letting the listener take the resource back; null items
     * or a missing listener are skipped.
     */
    @Override
    public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> item) {
        if (listener != null && item != null) {
            listener.onResourceRemoved(item);
        }
    }

    @Override
    public void setResourceRemovedListener(@NonNull MemoryCache.ResourceRemovedListener listener) {
        this.listener = listener;
    }

    /**
     * Size is measured by item.getSize() rather than by entry count; a null item falls back to the base
     * size.
     */
    @Override
    public int getSize(@Nullable Resource<?> item) {
        //noinspection ConstantConditions
        return item == null ? super.getSize(null) : item.getSize();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void trimMemory(int level) {
        // Each >= test also covers every more severe level. RUNNING_CRITICAL is numerically below
        // UI_HIDDEN, hence its own equality test; lower levels leave the cache alone.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            // Clear the whole cache once the app is in the background.
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // Otherwise clear half of the cache.
            trimToSize(getMaxSize() / 2);
        }
    }
}
