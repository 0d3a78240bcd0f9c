/*
 * Dialog button handler that opens the store listing of the activity's own package through a
 * market: URI.
 */
package app.tv.ui.screen.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The update dialog's "Actualizar": opens this app's page in the store.
 */
public class HomeActivityUpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public HomeActivityUpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id is the running package's name. If no app handles market: URIs, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
