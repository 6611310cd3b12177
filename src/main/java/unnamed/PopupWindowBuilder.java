/*
 * Fluent builder around one PopupWindow. setContentView creates the window, so it must be the
 * first call after create, because every other setter dereferences popupWindow. build returns that
 * same instance, so calling it twice yields one window, not two.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds a PopupWindow around a content view (transparent window background: the content draws
 * its own).
 */
public class PopupWindowBuilder {
    public PopupWindow popupWindow;

    public static PopupWindowBuilder create() {
        return new PopupWindowBuilder();
    }

    public PopupWindowBuilder setContentView(Context context, View view) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public PopupWindowBuilder setSize(int width, int height) {
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        return this;
    }

    public PopupWindowBuilder setFocusable() {
        // A focusable popup can take focus and key events, such as back, from the window beneath
        // it.
        popupWindow.setFocusable(true);
        return this;
    }

    public PopupWindowBuilder setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    public PopupWindow build() {
        return popupWindow;
    }
}
