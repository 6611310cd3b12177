/*
 * Builds a PorterDuffColorFilter that tints with the colour a ColorStateList gives for a
 * drawable's current state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;
import androidx.annotation.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DrawableTintUtils {
    @Nullable
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, @Nullable ColorStateList colorStateList, @Nullable PorterDuff.Mode mode) {
        // Missing either the list or the mode means there is no tint, signalled by returning null.
        if (colorStateList == null || mode == null) {
            return null;
        }
        // If the list has no colour for the drawable's state, 0 (fully transparent) is used.
        return new PorterDuffColorFilter(colorStateList.getColorForState(drawable.getState(), 0), mode);
    }
}
