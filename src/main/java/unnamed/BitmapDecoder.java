/*
 * Decodes a GifDecoder into a Bitmap by taking whatever frame the decoder yields next, ignoring
 * the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import androidx.annotation.NonNull;

/**
 * A {@link ResourceDecoder} that wraps the next frame of a {@link GifDecoder}
 * in a {@link BitmapResource}.
 */
public final class BitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  public final BitmapPool bitmapPool;

  public BitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,
      @NonNull Options options) {
    // Each call moves the GifDecoder on by one frame; the pool is handed over so the resource can
    // return the bitmap to it when recycled.
    return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
    // Answers true for every source, so Glide never skips this decoder.
    return true;
  }
}
