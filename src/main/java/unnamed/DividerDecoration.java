/*
 * Adds dividers drawn from a drawable resource, with this class's own orientation code.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * List dividers from a drawable; orientation 0 draws lines between the rows of a vertical list.
 */
public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation, @DrawableRes int drawable) {
        // Any orientation other than 0 maps to HORIZONTAL. This inverts the library constants:
        // passing LinearLayout.HORIZONTAL (0) yields VERTICAL.
        super(context, orientation == 0 ? VERTICAL : HORIZONTAL);
        // The drawable's intrinsic height, or its width for horizontal lists, sets the divider
        // thickness.
        setDrawable(ContextCompat.getDrawable(context, drawable));
    }
}
