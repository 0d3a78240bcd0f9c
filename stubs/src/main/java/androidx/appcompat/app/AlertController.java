/*
 * Stand-in for AndroidX AppCompat's AlertController: only its parameters, with the fields the
 * project writes.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The dialog's parameters. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public boolean mCancelable = true;
    }
}
