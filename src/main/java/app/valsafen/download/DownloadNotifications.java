/*
 * Prepares notification access for downloads. Before API 26 it keeps a NotificationManagerCompat;
 * from API 26 it gets the system NotificationManager and registers the download channel. Only one
 * of the two fields is set.
 */
package app.valsafen.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class DownloadNotifications {
    public NotificationManagerCompat compatManager;
    public NotificationManager manager;

    public DownloadNotifications(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            this.compatManager = NotificationManagerCompat.from(context);
            return;
        }
        this.manager = (NotificationManager) context.getSystemService("notification");
        // Importance 3 is IMPORTANCE_DEFAULT; creating a channel that already exists does no harm,
        // so this constructor can run more than once.
        NotificationChannel notificationChannel = new NotificationChannel("valsafen_mediadownloader", "Media downloader", 3);
        notificationChannel.setDescription("Downloads media to make it available for offline playback");
        this.manager.createNotificationChannel(notificationChannel);
    }
}
