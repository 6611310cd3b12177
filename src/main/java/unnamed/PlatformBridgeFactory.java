/*
 * Chooses a gesture detector implementation by the running Android API level and attaches the
 * listener before returning it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import uk.co.senab.photoview.gestures.GestureDetector;
import uk.co.senab.photoview.gestures.CupcakeGestureDetector;
import uk.co.senab.photoview.gestures.EclairGestureDetector;
import uk.co.senab.photoview.gestures.FroyoGestureDetector;
import uk.co.senab.photoview.gestures.OnGestureListener;

public final class PlatformBridgeFactory {
    public static GestureDetector create(Context context, OnGestureListener listener) {
        GestureDetector detector;
        // Example: API 7 is at least ECLAIR (5) but below FROYO (8), so it gets the Eclair
        // detector; API 8 and up get the Froyo one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            detector = new CupcakeGestureDetector(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            detector = new EclairGestureDetector(context);
        } else {
            detector = new FroyoGestureDetector(context);
        }
        detector.setOnGestureListener(listener);
        return detector;
    }
}
