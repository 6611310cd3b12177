package unnamed;

import android.content.Context;
import android.os.Build;

public final class PlatformBridgeFactory {
    public static PlatformBridge create(Context context, BridgeListener listener) {
        PlatformBridge bridge;
        // Picks by API level: below 5 basic, 5 to 7 compat, 8 and above modern.
        if (Build.VERSION.SDK_INT < 5) {
            bridge = new BasicBridge(context);
        } else if (Build.VERSION.SDK_INT < 8) {
            bridge = new CompatBridge(context);
        } else {
            bridge = new ModernBridge(context);
        }
        bridge.setListener(listener);
        return bridge;
    }
}
