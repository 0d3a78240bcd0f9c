/*
 * Stand-in for AndroidX AppCompat's AlertDialog: its Builder over the framework dialog, with
 * only the members the project calls.
 */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    /** The builder: P holds the dialog's parameters, show() shows it. */
    public static class Builder {
        public final AlertController.AlertParams P;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            this.P = new AlertController.AlertParams();
        }

        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                    .setTitle(P.mTitle)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setCancelable(P.mCancelable)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
