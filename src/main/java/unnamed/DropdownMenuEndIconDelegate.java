/*
 * Drives the exposed dropdown end icon of a TextInputLayout whose EditText must be an
 * AutoCompleteTextView. a() builds the popup backgrounds and installs the arrow icon, its click
 * listener and an end icon change listener. The static forwarders expose private members, so code
 * outside the class can set up backgrounds and touch listeners and toggle the popup. dropdownShown
 * and lastTouchTime are shared state: a touch less than 300 ms before a toggle, with dropdownShown
 * set, makes toggleDropdown swallow that toggle. Below Lollipop the popup background and the
 * dismiss listener are skipped, and the field gets a plain layered background.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class DropdownMenuEndIconDelegate extends EndIconDelegate {
  /**
   * Evaluated once at class load; every version branch below reads it.
   */
  public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  public boolean dropdownShown = false;
  /**
   * Starts at Long.MAX_VALUE, so the current time minus it is negative and isTouchExpired reports
   * true until a real touch time is stored.
   */
  public long lastTouchTime = Long.MAX_VALUE;
  /**
   * Both drawables stay null until a() runs; applyDropdownBackground installs one of them.
   */
  public StateListDrawable dropdownStateBackground;
  public MaterialShapeDrawable dropdownBackground;
  /**
   * Created once per delegate and given this, so the watcher and the listener act on this
   * instance's state.
   */
  public final TextWatcher dropdownTextWatcher = new DropdownTextWatcher(this);
  public final TextInputLayout.OnEndIconChangedListener endIconChangedListener = new DropdownEndIconChangedListener(this);

  public DropdownMenuEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  public static boolean isTouchExpiredOf(DropdownMenuEndIconDelegate delegate) {
    return delegate.isTouchExpired();
  }

  /**
   * Stores the flag and returns the value it stored, as setLastTouchTime does.
   */
  public static boolean setDropdownShown(DropdownMenuEndIconDelegate delegate, boolean dropdownShown) {
    delegate.dropdownShown = dropdownShown;
    return dropdownShown;
  }

  public static TextWatcher getTextWatcher(DropdownMenuEndIconDelegate delegate) {
    return delegate.dropdownTextWatcher;
  }

  public static AutoCompleteTextView requireAutoCompleteTextView(DropdownMenuEndIconDelegate delegate, EditText editText) {
    return delegate.toAutoCompleteTextView(editText);
  }

  public static void setUpDropdownBackground(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView editText) {
    delegate.setUpDropdownBackground(editText);
  }

  public static void setUpTouchListeners(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView editText) {
    delegate.setUpTouchListeners(editText);
  }

  public static void applyDropdownBackground(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView editText) {
    delegate.applyDropdownBackground(editText);
  }

  public static long setLastTouchTime(DropdownMenuEndIconDelegate delegate, long lastTouchTime) {
    delegate.lastTouchTime = lastTouchTime;
    return lastTouchTime;
  }

  public static void toggleDropdown(DropdownMenuEndIconDelegate delegate, AutoCompleteTextView editText) {
    delegate.toggleDropdown(editText);
  }

  @Override
  public boolean a(int boxBackgroundMode) {
    // Any box background mode other than none is accepted.
    return boxBackgroundMode != TextInputLayout.BOX_BACKGROUND_NONE;
  }

  @Override
  public boolean b() {
    return true;
  }

  /**
   * Builds two popup shapes with the same elevation and padding, one rounded on all corners and
   * one with square top corners. With a corner size of 4 px, the first gets 4,4,4,4 and the second
   * 0,0,4,4.
   */
  @Override
  public void a() {
    float cornerRadius =
        context.getResources().getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
    float popupElevation =
        context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
    int verticalPadding =
        context
            .getResources()
            .getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);

    MaterialShapeDrawable dropdownBackground =
        createDropdownBackground(cornerRadius, cornerRadius, popupElevation, verticalPadding);
    MaterialShapeDrawable bottomRoundedBackground =
        createDropdownBackground(0, cornerRadius, popupElevation, verticalPadding);
    this.dropdownBackground = dropdownBackground;

    this.dropdownStateBackground = new StateListDrawable();
    // StateListDrawable picks the first matching entry, and the empty state set matches any state,
    // so the above-anchor entry must be added first or the fully rounded shape would never be
    // chosen.
    this.dropdownStateBackground.addState(new int[] {android.R.attr.state_above_anchor}, dropdownBackground);
    this.dropdownStateBackground.addState(new int[] {}, bottomRoundedBackground);

    int endIconDrawable = IS_LOLLIPOP_OR_LATER
            ? R.drawable.mtrl_dropdown_arrow
            : R.drawable.mtrl_ic_arrow_drop_down;
    textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, endIconDrawable));
    textInputLayout.setEndIconContentDescription(
        textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
    textInputLayout.setEndIconOnClickListener(new EndIconClickListener(this));
    textInputLayout.addOnEndIconChangedListener(endIconChangedListener);
  }

  /**
   * Any argument that is not an AutoCompleteTextView, including null, throws a RuntimeException.
   */
  private AutoCompleteTextView toAutoCompleteTextView(EditText editText) {
    if (editText instanceof AutoCompleteTextView) {
      return (AutoCompleteTextView) editText;
    }
    throw new RuntimeException(
        "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
  }

  private void setUpDropdownBackground(AutoCompleteTextView editText) {
    // A field with a key listener accepts typing and keeps its own background; only non-editable
    // fields get the pressed ripple below.
    if (editText.getKeyListener() != null) {
      return;
    }
    int boxBackgroundMode = textInputLayout.getBoxBackgroundMode();
    MaterialShapeDrawable boxBackground = textInputLayout.getBoxBackground();
    int selectionColor = MaterialColors.getColor(editText, R.attr.colorControlHighlight);
    // The states and the color arrays are matched by index: pressed first, then the empty set as
    // fallback. The empty set must stay last because ColorStateList uses the first match.
    int[][] states = new int[][] {new int[] {android.R.attr.state_pressed}, new int[] {}};
    // Mode 2 (outline) takes the outlined path and mode 1 (filled) the filled path, as in
    // applyDropdownBackground; any other mode leaves the background as it is.
    if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
      setOutlinedBackgroundDrawable(editText, selectionColor, states, boxBackground);
    } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
      setFilledBackgroundDrawable(editText, selectionColor, states, boxBackground);
    }
  }

  private void setOutlinedBackgroundDrawable(AutoCompleteTextView editText, int selectionColor, int[][] states, MaterialShapeDrawable boxBackground) {
    int boxBackgroundColor = textInputLayout.getBoxBackgroundColor();
    // When pressed, the field shows the selection color and the box color blended with a 0.1
    // factor; in any other state it shows the plain box color.
    int[] rippleColors =
        new int[] {
          MaterialColors.layer(selectionColor, boxBackgroundColor, 0.1f), boxBackgroundColor
        };
    if (IS_LOLLIPOP_OR_LATER) {
      ColorStateList dropDownListColor = new ColorStateList(states, rippleColors);
      // The box shape serves as both the ripple's content and its mask, which keeps the ripple
      // inside the box outline.
      ViewCompat.setBackground(
          editText, new RippleDrawable(dropDownListColor, boxBackground, boxBackground));
    } else {
      // Without RippleDrawable, a second shape filled with the same state colors is layered over
      // the box background.
      MaterialShapeDrawable fillDrawable =
          new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
      fillDrawable.setFillColor(new ColorStateList(states, rippleColors));
      LayerDrawable editTextBackground =
          new LayerDrawable(new Drawable[] {boxBackground, fillDrawable});
      // Padding is read before the background changes and written back after it, because setting a
      // background can replace the view's padding with the drawable's own.
      int start = ViewCompat.getPaddingStart(editText);
      int top = editText.getPaddingTop();
      int end = ViewCompat.getPaddingEnd(editText);
      int bottom = editText.getPaddingBottom();
      ViewCompat.setBackground(editText, editTextBackground);
      ViewCompat.setPaddingRelative(editText, start, top, end, bottom);
    }
  }

  private void setFilledBackgroundDrawable(AutoCompleteTextView editText, int selectionColor, int[][] states, MaterialShapeDrawable boxBackground) {
    int surfaceColor = MaterialColors.getColor(editText, R.attr.colorSurface);
    MaterialShapeDrawable rippleBackground =
        new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
    int translucentSurface = MaterialColors.layer(selectionColor, surfaceColor, 0.1f);

    // The unpressed fill is 0, which is fully transparent, so only the pressed state tints this
    // shape.
    int[] rippleColors = new int[] {translucentSurface, 0};
    rippleBackground.setFillColor(new ColorStateList(states, rippleColors));
    Drawable backgroundDrawable;
    if (IS_LOLLIPOP_OR_LATER) {
      rippleBackground.setTint(surfaceColor);

      ColorStateList rippleColor =
          new ColorStateList(
              states,
              new int[] {
                translucentSurface,
                surfaceColor,
              });
      MaterialShapeDrawable mask =
          new MaterialShapeDrawable(boxBackground.getShapeAppearanceModel());
      // The mask is tinted opaque white because a ripple mask is used only for its alpha.
      mask.setTint(Color.WHITE);
      backgroundDrawable =
          new RippleDrawable(
              rippleColor,
              rippleBackground,
              mask);
    } else {
      backgroundDrawable = rippleBackground;
    }
    // The box background is the upper layer, drawn over the ripple or the fill.
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {backgroundDrawable, boxBackground});
    ViewCompat.setBackground(editText, layerDrawable);
  }

  private void applyDropdownBackground(AutoCompleteTextView editText) {
    // Below Lollipop the popup keeps its default background.
    if (!IS_LOLLIPOP_OR_LATER) {
      return;
    }
    int boxBackgroundMode = textInputLayout.getBoxBackgroundMode();
    // Outlined fields get the popup rounded on all corners wherever it opens. Filled fields get
    // the state list, which squares the top corners unless the popup is above the field.
    if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
      editText.setDropDownBackgroundDrawable(dropdownBackground);
    } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
      editText.setDropDownBackgroundDrawable(dropdownStateBackground);
    }
  }

  private void setUpTouchListeners(AutoCompleteTextView editText) {
    // These calls replace any touch and focus listeners already set on the field.
    editText.setOnTouchListener(new DropdownTouchListener(this, editText));
    editText.setOnFocusChangeListener(new DropdownFocusChangeListener(this));
    if (IS_LOLLIPOP_OR_LATER) {
      // The dismiss listener is registered only on Lollipop and later.
      editText.setOnDismissListener(new DropdownDismissListener(this));
    }
  }

  private boolean isTouchExpired() {
    // Expired means more than 300 ms after lastTouchTime, or a time before it. With a touch stored
    // at 1000, a check at 1250 gives 250 and is not expired, while a check at 1400 gives 400 and
    // is expired.
    long touchDifference = System.currentTimeMillis() - lastTouchTime;
    return touchDifference < 0 || touchDifference > 300;
  }

  private void toggleDropdown(AutoCompleteTextView editText) {
    if (editText == null) {
      return;
    }
    // A stale touch cannot keep dropdownShown, so the flag is cleared before it is tested.
    if (isTouchExpired()) {
      dropdownShown = false;
    }
    // A recent touch with the flag set consumes this call: the flag is cleared, and the icon and
    // the popup stay as they are.
    if (dropdownShown) {
      dropdownShown = false;
      return;
    }
    // The icon's checked state after toggling decides the popup: checked focuses the field and
    // shows the popup, unchecked dismisses it.
    endIconView.toggle();
    if (endIconView.isChecked()) {
      editText.requestFocus();
      editText.showDropDown();
    } else {
      editText.dismissDropDown();
    }
  }

  /**
   * Corner sizes are passed top first, so a topCornerRadius of 0 gives square top corners. The
   * vertical padding goes at top and bottom only, with none at the sides.
   */
  private MaterialShapeDrawable createDropdownBackground(
      float topCornerRadius, float bottomCornerRadius, float elevation, int verticalContentPadding) {
    ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel();
    // Top corner sizes first, then the bottom ones.
    shapeAppearanceModel.setCornerSizes(topCornerRadius, topCornerRadius, bottomCornerRadius, bottomCornerRadius);
    MaterialShapeDrawable popupDrawable =
        MaterialShapeDrawable.createWithElevationOverlay(
            context,
            elevation);
    popupDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    popupDrawable.setPadding(0, verticalContentPadding, 0, verticalContentPadding);
    return popupDrawable;
  }
}
