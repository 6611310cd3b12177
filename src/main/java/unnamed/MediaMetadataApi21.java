package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.Rating;
import android.os.Parcel;

import java.util.Set;
import androidx.annotation.RequiresApi;

/**
 * Builders and metadata pass as Object so callers need no direct MediaMetadata reference, which
 * needs API 21; each helper casts back and throws ClassCastException on any other type.
 */
@RequiresApi(21)
public class MediaMetadataApi21 {
    public static class BuilderApi21 {
        /**
         * Returns a MediaMetadata.Builder for the put helpers and build2.
         */
        public static Object createBuilder() {
            return new MediaMetadata.Builder();
        }

        public static void putLong2(Object obj, String key, long value) {
            ((MediaMetadata.Builder) obj).putLong(key, value);
        }

        public static void putBitmap2(Object obj, String key, Bitmap value) {
            ((MediaMetadata.Builder) obj).putBitmap(key, value);
        }

        public static void putText2(Object obj, String key, CharSequence value) {
            ((MediaMetadata.Builder) obj).putText(key, value);
        }

        public static void putString2(Object obj, String key, String value) {
            ((MediaMetadata.Builder) obj).putString(key, value);
        }

        /**
         * value must be an android.media.Rating or the cast fails.
         */
        public static void putRating2(Object obj, String key, Object value) {
            ((MediaMetadata.Builder) obj).putRating(key, (Rating) value);
        }

        /**
         * Produces the MediaMetadata object the get helpers expect.
         */
        public static Object build2(Object obj) {
            return ((MediaMetadata.Builder) obj).build();
        }
    }

    public static Set<String> keySet2(Object obj) {
        return ((MediaMetadata) obj).keySet();
    }

    public static long getLong2(Object obj, String key) {
        return ((MediaMetadata) obj).getLong(key);
    }

    public static Bitmap getBitmap2(Object obj, String key) {
        return ((MediaMetadata) obj).getBitmap(key);
    }

    public static CharSequence getText2(Object obj, String key) {
        return ((MediaMetadata) obj).getText(key);
    }

    public static Object getRating2(Object obj, String key) {
        return ((MediaMetadata) obj).getRating(key);
    }

    public static void writeToParcel2(Object obj, Parcel dest, int flags) {
        ((MediaMetadata) obj).writeToParcel(dest, flags);
    }

    /**
     * Counterpart of writeToParcel2, reading through the platform CREATOR.
     */
    public static Object createFromParcel(Parcel parcel) {
        return MediaMetadata.CREATOR.createFromParcel(parcel);
    }
}
