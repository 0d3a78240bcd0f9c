/*
 * Bundles the context, a download notifier and the shared preferences file named by the
 * cache_pref_key string resource.
 */
package app.valsafen.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.e_2y.atesur4k.atesurtv.R;

public class DownloadPreferences {
    public Context context;
    public DownloadNotifications notifier;
    public SharedPreferences prefs;

    public DownloadPreferences(Context context) {
        this.context = context;
        this.notifier = new DownloadNotifications(context);
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(context.getResources().getString(R.string.cache_pref_key), 0);
    }
}
