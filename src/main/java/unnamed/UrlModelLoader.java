/*
 * A Glide loader that turns a java.net.URL into a GlideUrl and hands it to the
 * GlideUrl-to-InputStream loader, which its factory obtains from the MultiModelLoaderFactory.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import androidx.annotation.NonNull;

/**
 * A model loader for {@link URL}s that delegates to a {@link GlideUrl} loader.
 */
public class UrlModelLoader implements ModelLoader<URL, InputStream> {
  public final ModelLoader<GlideUrl, InputStream> urlLoader;

  public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height,
      @NonNull Options options) {
    // width, height and options are forwarded unchanged.
    return urlLoader.buildLoadData(new GlideUrl(model), width, height, options);
  }

  @Override
  public boolean handles(@NonNull URL model) {
    // Claims every URL; the delegate decides what is actually fetched.
    return true;
  }

  /**
   * The factory for {@link java.io.InputStream}s.
   */
  public static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

    @NonNull
    @Override
    public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Obtains the delegate loader through the multi-factory each time build runs.
      return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
