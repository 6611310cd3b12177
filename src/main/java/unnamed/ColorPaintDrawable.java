/*
 * An abstract Drawable base that holds one fill Paint, anti-aliased and grey by default. Color,
 * alpha and color filter are written straight to that paint, and drawing is left to subclasses.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColorPaintDrawable extends Drawable {

    public Paint paint = new Paint();

    public ColorPaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever the alpha, since the paint may be partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
