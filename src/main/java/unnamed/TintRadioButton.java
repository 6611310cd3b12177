/*
 * A RadioButton that supports tinting of its button drawable and background and tints for its
 * compound drawables, giving each concern to a helper. The constructor wraps the context with
 * TintContextWrapper, then creates each helper and loads it from the same attributes and style.
 * The overrides forward drawable changes and tint getters and setters to the matching helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.RestrictTo;

public class TintRadioButton extends RadioButton implements 
        TintableCompoundButton, TintableBackground {

    public final CompoundButtonHelper buttonHelper;
    public final BackgroundTintHelper backgroundHelper;
    public final AppCompatTextHelper textHelper;

    public TintRadioButton(Context context) {
        this(context, null);
    }

    public TintRadioButton(Context context, AttributeSet attrs) {
        // Uses the radioButtonStyle theme attribute as the default style.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public TintRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before the superclass sees it, so the base view is built with the
        // wrapped context.
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
        buttonHelper = new CompoundButtonHelper(this);
        // Each helper reads its settings right after it is created, in the order button,
        // background, text.
        buttonHelper.loadFromAttributes(attrs, defStyleAttr);
        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        textHelper = new AppCompatTextHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The helpers are assigned only after super() returns, so any override reached from the
        // RadioButton constructor finds them null. For that reason every override checks for null.
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        int superValue = super.getCompoundPaddingLeft();
        // Lets the button helper adjust the left padding the framework computes. Without a helper,
        // the framework's value is returned.
        return buttonHelper != null
                ? buttonHelper.adjustCompoundPaddingLeft(superValue)
                : superValue;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public ColorStateList getSupportBackgroundTintList() {
        // Returns null when the helper is missing, as it is during construction.
        return backgroundHelper != null
                ? backgroundHelper.getSupportBackgroundTintList()
                : null;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null
                ? backgroundHelper.getSupportBackgroundTintMode()
                : null;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public ColorStateList getSupportButtonTintList() {
        return buttonHelper != null
                ? buttonHelper.getSupportButtonTintList()
                : null;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonHelper != null
                ? buttonHelper.getSupportButtonTintMode()
                : null;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The framework sets the new drawable first, and the drawable is then passed on to the
        // helper.
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int backgroundResId) {
        // Same order for a resource id: the framework first, then the helper.
        super.setBackgroundResource(backgroundResId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(backgroundResId);
        }
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        // Applies the button tint again after each drawable change, so a new drawable picks up the
        // current tint.
        super.setButtonDrawable(buttonDrawable);
        if (buttonHelper != null) {
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    public void setButtonDrawable(@DrawableRes int resId) {
        // Resolves the id through AppCompatResources and then calls the Drawable overload, so
        // drawables set by resource id are tinted the same way.
        setButtonDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setSupportBackgroundTintList(@Nullable ColorStateList tint) {
        // Without a helper, the tint is dropped rather than stored.
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tint);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setSupportButtonTintList(@Nullable ColorStateList tint) {
        // The button's tint list and mode go to buttonHelper, and the background's go to
        // backgroundHelper.
        if (buttonHelper != null) {
            buttonHelper.setSupportButtonTintList(tint);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Override
    public void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (buttonHelper != null) {
            buttonHelper.setSupportButtonTintMode(tintMode);
        }
    }
}
