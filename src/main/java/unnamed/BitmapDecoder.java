package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link ResourceDecoder} that wraps the next frame of a {@link FrameSource}
 * in a {@link BitmapResource}.
 */
public final class BitmapDecoder implements ResourceDecoder<FrameSource, Bitmap> {
  public final BitmapPool bitmapPool;

  public BitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull FrameSource source, int width, int height,
      @NonNull Options options) {
    // width, height and options are not used; the frame keeps its own size and is wrapped with the
    // pool.
    return BitmapResource.obtain(source.nextFrame(), bitmapPool);
  }

  @Override
  public boolean handles(@NonNull FrameSource source, @NonNull Options options) {
    // Accepts every source.
    return true;
  }
}
