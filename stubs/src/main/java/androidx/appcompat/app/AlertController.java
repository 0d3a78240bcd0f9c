/*
 * Stand-in for AndroidX AppCompat's AlertController: only its parameters (b_2), with the fields
 * the project writes.
 */
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The dialog's parameters: d title, f message, g and h the positive button, i cancelable. */
    public static class b_2 {
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean i = true;
    }
}
