/*
 * Static wrappers around the API 21 MediaMetadata and MediaMetadata.Builder that take and return
 * Object and cast inside, so callers hold no platform types in their own signatures. A builder is
 * made with createBuilder, filled through the put helpers and finished with build. The resulting
 * object is then passed to the readers or written to a Parcel. Passing an object of any other type
 * throws ClassCastException at the cast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.Rating;
import android.os.Build;
import android.os.Parcel;

import java.util.Set;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaMetadataApi21 {
    /**
     * The builder helpers all take the Object returned by createBuilder; build can be called once
     * the puts are done.
     */
    public static class BuilderApi21 {
        /**
         * Returns a MediaMetadata.Builder for the put helpers and build.
         */
        public static Object createBuilder() {
            return new MediaMetadata.Builder();
        }

        public static void putLong(Object builder, String key, long value) {
            ((MediaMetadata.Builder) builder).putLong(key, value);
        }

        public static void putBitmap(Object builder, String key, Bitmap value) {
            ((MediaMetadata.Builder) builder).putBitmap(key, value);
        }

        public static void putText(Object builder, String key, CharSequence value) {
            ((MediaMetadata.Builder) builder).putText(key, value);
        }

        public static void putString(Object builder, String key, String value) {
            ((MediaMetadata.Builder) builder).putString(key, value);
        }

        /**
         * value must be a platform Rating, such as the one getRating returns.
         */
        public static void putRating(Object builder, String key, Object value) {
            ((MediaMetadata.Builder) builder).putRating(key, (Rating) value);
        }

        public static Object build(Object builder) {
            // Returns a MediaMetadata as Object, suitable for every reader below and for
            // writeToParcel.
            return ((MediaMetadata.Builder) builder).build();
        }
    }

    public static Set<String> keySet(Object metadata) {
        // Returns the platform metadata's set of keys.
        return ((MediaMetadata) metadata).keySet();
    }

    public static long getLong(Object metadata, String key) {
        // The platform returns 0 when no long is stored under the key.
        return ((MediaMetadata) metadata).getLong(key);
    }

    public static Bitmap getBitmap(Object metadata, String key) {
        // The platform returns null when no bitmap is stored under the key.
        return ((MediaMetadata) metadata).getBitmap(key);
    }

    public static CharSequence getText(Object metadata, String key) {
        return ((MediaMetadata) metadata).getText(key);
    }

    public static Object getRating(Object metadata, String key) {
        // Returns a platform Rating typed as Object, which putRating accepts.
        return ((MediaMetadata) metadata).getRating(key);
    }

    /**
     * Writes the platform object into dest; createFromParcel reads it back.
     */
    public static void writeToParcel(Object metadata, Parcel dest, int flags) {
        ((MediaMetadata) metadata).writeToParcel(dest, flags);
    }

    /**
     * Counterpart of writeToParcel, reading through the platform CREATOR.
     */
    public static Object createFromParcel(Parcel parcel) {
        // Must read a parcel positioned where writeToParcel wrote, and returns the new
        // MediaMetadata as Object.
        return MediaMetadata.CREATOR.createFromParcel(parcel);
    }
}
