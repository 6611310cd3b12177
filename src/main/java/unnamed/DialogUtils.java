/*
 * Builds and shows an AlertDialog in one call and returns it, so the caller can keep a handle to
 * dismiss it later.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * A two-button dialog; the negative button is left out when its text is null.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
                                                String negativeText, DialogInterface.OnClickListener negative,
                                                String positiveText, DialogInterface.OnClickListener positive,
                                                boolean cancelable) {
        // Title, message and positive button are always set. With cancelable false, the back key
        // and taps outside do not dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setCancelable(cancelable);
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negative);
        }
        // show() creates and displays the dialog. After a button click, that button's listener
        // runs and the dialog dismisses itself.
        return builder.show();
    }
}
