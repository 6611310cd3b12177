/*
 * An alert dialog built on the androidx AlertController. Each dialog owns one controller and
 * forwards title, message, icon, view, button and key calls to it. The nested Builder collects
 * settings in an AlertController.a params object under a theme-wrapped context. In create, it
 * builds the dialog from that context, applies the params to the dialog's controller, and then
 * sets the Dialog-level cancel, dismiss and key options. Both paths pass theme ids through
 * resolveDialogTheme.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertController;

public class TripAlertDialog extends Kb implements DialogInterface {
    /**
     * Both THEME_NONE and THEME_ALT have a zero top byte, so resolveDialogTheme treats each one as
     * a request for the alertDialogTheme attribute.
     */
    public static final int THEME_NONE = 0;
    public static final int THEME_ALT = 1;

    /**
     * Made once in the constructor; every display setter further down forwards to it.
     */
    public final AlertController controller;

    // Style ids with a package byte are used as they are; otherwise the alert dialog theme attribute is resolved.
    public static int resolveDialogTheme(@Oa Context context, @Za int styleId) {
        // Worked case: 0x7f0e0001 shifted right by 24 gives 0x7f, so it is returned unchanged,
        // while 0 and 1 both give 0 and take the attribute path.
        if (((styleId >>> 24) & 0xff) >= 0x01) {
            return styleId;
        } else {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(fb.b.alertDialogTheme, outValue,
                    true);
            return outValue.resourceId;
        }
    }

    public TripAlertDialog(@Oa Context context) {
        // Passing 0 makes the theme's alertDialogTheme attribute decide the style.
        this(context, 0);
    }

    public TripAlertDialog(@Oa Context context, @Za int styleId) {
        // The id is resolved inside the argument to super, because nothing can run before the
        // super call.
        super(context, resolveDialogTheme(context, styleId));
        // The controller needs getContext() and getWindow(), which exist only after super has run.
        controller = new AlertController(getContext(), this, getWindow());
    }

    public TripAlertDialog(@Oa Context context, boolean cancelable, @Pa OnCancelListener cancelListener) {
        // Chains to the theme-0 constructor, then applies the cancelable flag and cancel listener
        // to the finished dialog.
        this(context, 0);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    public static class Builder {
        /**
         * Holds every Builder setting until create applies them to the dialog's controller.
         */
        public final AlertController.a params;
        /**
         * Kept as passed in; create hands it to the dialog constructor, which resolves it again.
         */
        public final int theme;
        // Kept here, as the controller's params have no field for it; create applies it.
        public boolean canceledOnTouchOutside = true;

        @Oa
        public Context getContext() {
            // Returns the ContextThemeWrapper made in the constructor, so views inflated with it
            // pick up the dialog theme.
            return params.a;
        }

        public Builder(@Oa Context context) {
            // The id resolved here is resolved again by the two-argument constructor; an id with a
            // package byte passes that second step unchanged.
            this(context, resolveDialogTheme(context, 0));
        }

        public Builder(@Oa Context context, @Za int themeResId) {
            // Setters that read resources or theme attributes, such as setIconAttribute and the
            // text-array setters, go through this wrapped context.
            params = new AlertController.a(new ContextThemeWrapper(
                    context, resolveDialogTheme(context, themeResId)));
            theme = themeResId;
        }

        public Builder setTitleRes(@Ya int titleId) {
            // The text is read once, here. setTitle writes the same field, so whichever of the two
            // runs last wins.
            params.f = params.a.getText(titleId);
            return this;
        }

        public Builder setTitle(@Pa CharSequence title) {
            params.f = title;
            return this;
        }

        public Builder setMessageRes(@Ya int messageId) {
            params.h = params.a.getText(messageId);
            return this;
        }

        public Builder setMessage(@Pa CharSequence message) {
            params.h = message;
            return this;
        }

        public Builder setIconId(@ya int resId) {
            params.c = resId;
            return this;
        }

        public Builder setIconAttribute(@na int attrId) {
            TypedValue out = new TypedValue();
            // The attribute is looked up in the wrapped dialog theme, not the caller's own, and
            // only its resource id is kept.
            params.a.getTheme().resolveAttribute(attrId, out, true);
            params.c = out.resourceId;
            return this;
        }

        public Builder setIconDrawable(@Pa Drawable icon) {
            params.d = icon;
            return this;
        }

        public Builder setView(View view) {
            // setView, setViewResource and setViewWithPadding all write z, y and E, so the last
            // one called decides the content. Setting a view here clears any layout id set
            // earlier.
            params.z = view;
            params.y = 0;
            params.E = false;
            return this;
        }

        public Builder setViewResource(int layoutResId) {
            params.z = null;
            params.y = layoutResId;
            params.E = false;
            return this;
        }

        @Deprecated
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
        public Builder setViewWithPadding(View view, int left, int top, int right, int bottom) {
            // Sets E to true and stores the four spacing values in A to D. The other two view
            // setters reset E to false but leave A to D as they were.
            params.z = view;
            params.y = 0;
            params.E = true;
            params.A = left;
            params.B = top;
            params.C = right;
            params.D = bottom;
            return this;
        }

        public Builder setCustomTitleView(@Pa View customTitleView) {
            params.g = customTitleView;
            return this;
        }

        public Builder setPositiveButtonRes(@Ya int textId,
                                            final OnClickListener listener) {
            // Each button setter writes its text and listener as a pair, so the resource and
            // CharSequence forms for the same button overwrite each other.
            params.i = params.a.getText(textId);
            params.k = listener;
            return this;
        }

        public Builder setNegativeButtonRes(@Ya int textId,
                                            final OnClickListener listener) {
            params.l = params.a.getText(textId);
            params.n = listener;
            return this;
        }

        public Builder setNeutralButtonRes(@Ya int textId,
                                           final OnClickListener listener) {
            params.o = params.a.getText(textId);
            params.q = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
            params.i = text;
            params.k = listener;
            return this;
        }

        public Builder setPositiveIcon(Drawable icon) {
            // The icon sits in its own field, so a later setPositiveButton call leaves it in
            // place.
            params.j = icon;
            return this;
        }

        public Builder setNegativeButton(CharSequence text,
                                         final OnClickListener listener) {
            params.l = text;
            params.n = listener;
            return this;
        }

        public Builder setNegativeIcon(Drawable icon) {
            params.m = icon;
            return this;
        }

        public Builder setNeutralButton(CharSequence text,
                                        final OnClickListener listener) {
            params.o = text;
            params.q = listener;
            return this;
        }

        public Builder setNeutralIcon(Drawable icon) {
            params.p = icon;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // In create, this flag also decides whether canceledOnTouchOutside is applied at all.
            params.r = cancelable;
            return this;
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            // Stored only on the Builder; create ignores it when cancelable is false.
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            params.s = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            params.t = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.u = onKeyListener;
            return this;
        }

        public Builder setItemsRes(@ma int itemsId,
                                   final OnClickListener listener) {
            // setItemsRes, setItems, setAdapter and setCursor share the one listener field x. Each
            // writes only its own source (v, w or K) and leaves the other sources as they were.
            params.v = params.a.getResources().getTextArray(itemsId);
            params.x = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, final OnClickListener listener) {
            params.v = items;
            params.x = listener;
            return this;
        }

        public Builder setAdapter(final ListAdapter adapter, final OnClickListener listener) {
            params.w = adapter;
            params.x = listener;
            return this;
        }

        public Builder setCursor(final Cursor cursor, final OnClickListener listener,
                                 String labelColumn) {
            params.K = cursor;
            params.L = labelColumn;
            params.x = listener;
            return this;
        }

        public Builder setMultiChoiceItemsRes(@ma int itemsId, boolean[] checkedItems,
                                              final OnMultiChoiceClickListener listener) {
            params.v = params.a.getResources().getTextArray(itemsId);
            params.J = listener;
            // The array reference itself is stored, so changes the caller makes to it afterwards
            // are visible through params.
            params.F = checkedItems;
            params.G = true;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                           final OnMultiChoiceClickListener listener) {
            params.v = items;
            params.J = listener;
            params.F = checkedItems;
            params.G = true;
            return this;
        }

        public Builder setMultiChoiceCursor(final Cursor cursor, String isCheckedColumn,
                                            String labelColumn, final OnMultiChoiceClickListener listener) {
            params.K = cursor;
            params.J = listener;
            params.M = isCheckedColumn;
            params.L = labelColumn;
            params.G = true;
            return this;
        }

        public Builder setSingleChoiceItemsRes(@ma int itemsId,
                                               int checkedItem, final OnClickListener listener) {
            params.v = params.a.getResources().getTextArray(itemsId);
            params.x = listener;
            params.I = checkedItem;
            params.H = true;
            return this;
        }

        public Builder setSingleChoiceCursor(final Cursor cursor, int checkedItem,
                                             String labelColumn, final OnClickListener listener) {
            params.K = cursor;
            params.x = listener;
            params.I = checkedItem;
            params.L = labelColumn;
            params.H = true;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem,
                                            final OnClickListener listener) {
            params.v = items;
            params.x = listener;
            params.I = checkedItem;
            params.H = true;
            return this;
        }

        public Builder setSingleChoiceAdapter(final ListAdapter adapter, int checkedItem,
                                              final OnClickListener listener) {
            params.w = adapter;
            params.x = listener;
            params.I = checkedItem;
            params.H = true;
            return this;
        }

        public Builder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
            params.O = listener;
            return this;
        }

        @Deprecated
        public Builder setRecycleOnMeasure(boolean recycleOnMeasure) {
            params.N = recycleOnMeasure;
            return this;
        }

        @Oa
        public TripAlertDialog create() {
            // Context has already been wrapped with the appropriate theme.
            final TripAlertDialog dialog = new TripAlertDialog(params.a, theme);
            // Applies the collected settings to the new dialog's controller before the
            // Dialog-level settings below.
            params.a(dialog.controller);
            dialog.setCancelable(params.r);
            // Cancel on outside touch is turned on only when the dialog is cancelable, and then
            // only if the caller has not turned it off.
            if (params.r) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            // Cancel and dismiss listeners are always set, so a null from the Builder is passed on
            // as null. The key listener is set only when one was given.
            dialog.setOnCancelListener(params.s);
            dialog.setOnDismissListener(params.t);
            if (params.u != null) {
                dialog.setOnKeyListener(params.u);
            }
            return dialog;
        }

        public TripAlertDialog createAndShow() {
            final TripAlertDialog dialog = create();
            // show() runs only after create has applied every setting.
            dialog.show();
            return dialog;
        }
    }

    public void setMessage(CharSequence message) {
        // Forwards straight to the controller; these dialog-level setters can change a dialog
        // after create.
        controller.a(message);
    }

    public void setIcon(int resId) {
        controller.d(resId);
    }

    public void setIconAttribute(int attrId) {
        TypedValue attr = new TypedValue();
        getContext().getTheme().resolveAttribute(attrId, attr, true);
        // Resolved against the dialog's own themed context, then handled like a plain icon id.
        controller.d(attr.resourceId);
    }

    public void setView(View view) {
        controller.b(view);
    }

    public void setViewWithPadding(View view, int viewSpacingLeft, int viewSpacingTop,
                                   int viewSpacingRight, int viewSpacingBottom) {
        controller.a(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
    }

    public Button getButton(int whichButton) {
        return controller.a(whichButton);
    }

    public ListView getListView() {
        return controller.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first; controller.b() follows once the dialog is created.
        super.onCreate(savedInstanceState);
        controller.b();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees each key event first; only keys it does not consume reach the
        // default Dialog handling.
        if (controller.a(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controller.b(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setIconDrawable(Drawable icon) {
        controller.a(icon);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes both to super and to the controller.
        super.setTitle(title);
        controller.b(title);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public void setInverseBackground(int resId) {
        controller.c(resId);
    }

    public void setCustomTitle(View customTitleView) {
        controller.c(customTitleView);
    }

    public void setButtonMessage(int whichButton, CharSequence text, Message msg) {
        // The three button setters share one controller call and differ only in which of listener,
        // message and icon is non-null.
        controller.a(whichButton, text, null, msg, null);
    }

    public void setButtonListener(int whichButton, CharSequence text, OnClickListener listener) {
        controller.a(whichButton, text, listener, null, null);
    }

    public void setButtonWithIcon(int whichButton, CharSequence text, Drawable icon, OnClickListener listener) {
        controller.a(whichButton, text, listener, null, icon);
    }

}
