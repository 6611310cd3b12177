/*
 * End-icon delegate for TextInputLayout. It sets the eye drawable, its content description and a
 * toggle click listener, and it registers listeners for end-icon changes and for edit-text
 * attachment. The three listener objects are created once per delegate, and the static accessors
 * hand the text watcher or the password check to outside helper classes.
 */
package unnamed;

import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * 在TextInputLayout中点击切换密码状态
 */
public class PasswordToggleEndIconDelegate extends EndIconDelegate {

    public final TextWatcher textWatcher = new PasswordTextWatcher(this);

    public final TextInputLayout.OnEndIconChangedListener endIconChangeListener =
            new PasswordEndIconChangedListener(this);

    public final TextInputLayout.OnEditTextAttachedListener editTextAttachListener = new PasswordEditTextAttachedListener(this);


    public PasswordToggleEndIconDelegate(TextInputLayout endIconLayout) {
        super(endIconLayout);
    }

    /**
     * True only when an EditText is attached and its transformation method is a
     * PasswordTransformationMethod, that is, while the text is hidden.
     */
    public static boolean hasPasswordTransformation(PasswordToggleEndIconDelegate delegate) {
        return delegate.checkPasswordTransformation();
    }

    public static TextWatcher getTextWatcher(PasswordToggleEndIconDelegate delegate) {
        return delegate.textWatcher;
    }

    @Override
    public void initialize() {
        // The drawable is loaded through the delegate's context, while the description text comes
        // from the layout's resources.
        this.textInputLayout.setEndIconDrawable(DrawableLoader.getDrawable(context, MaterialR.drawable.design_password_eye));
        this.textInputLayout.setEndIconContentDescription(this.textInputLayout.getResources().getText(MaterialR.string.password_toggle_content_description));
        this.textInputLayout.setEndIconOnClickListener(new PasswordToggleClickListener(this));
        this.textInputLayout.addOnEndIconChangedListener(endIconChangeListener);
        this.textInputLayout.addOnEditTextAttachedListener(editTextAttachListener);
    }

    private boolean checkPasswordTransformation() {
        EditText editText = textInputLayout.getEditText();
        return editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
