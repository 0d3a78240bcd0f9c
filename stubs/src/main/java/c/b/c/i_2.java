/*
 * Stand-in for AndroidX AppCompat's AlertDialog: its Builder (a_2) over the framework dialog,
 * with only the members the project calls.
 */
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class i_2 {

    /** The builder: a holds the dialog's parameters, b() shows it. */
    public static class a_2 {
        public final AlertController.b_2 a;
        private final Context context;

        public a_2(Context context) {
            this.context = context;
            this.a = new AlertController.b_2();
        }

        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(a.d)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setCancelable(a.i)
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
