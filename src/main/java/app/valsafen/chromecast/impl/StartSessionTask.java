/*
 * Opens the cast route chooser from the current activity when no cast session exists. It stores
 * the activity's CastContext in the shared CastContextHolder and runs the given cancel action if
 * the dialog is cancelled. If ActivityHolder is not set up, or no activity is current, it only
 * logs an error under the Chromecast tag.
 */
package app.valsafen.chromecast.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;

import app.support.AssetUtils;
import app.valsafen.global.ActivityHolder;

public class StartSessionTask implements Runnable {
    public final CastContextHolder castHolder;
    public final Runnable cancelAction;

    public StartSessionTask(CastContextHolder castContextHolder, Runnable runnable) {
        this.castHolder = castContextHolder;
        this.cancelAction = runnable;
    }

    @Override
    public void run() {
        String str;
        ActivityHolder activityHolder = ActivityHolder.instance;
        if (activityHolder == null) {
            str = "Tried to call startSession(), but cannot start a session because GlobalCast was not initialized with an Activity";
        } else {
            Activity activity = activityHolder.notifications.currentActivity;
            if (activity != null) {
                this.castHolder.castContext = CastContext.getSharedInstance(activity);
                // When a session already exists, no dialog is shown and the cancel action never
                // runs.
                if (this.castHolder.castContext.getSessionManager().getCurrentCastSession() == null) {
                    Dialog dialog = AssetUtils.createRouteChooserDialog(MediaRouter.getInstance(activity), this.castHolder.castContext.getMergedSelector(), activity);
                    // A null cancel action is allowed; cancelling the dialog then just closes it.
                    if (this.cancelAction != null) {
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                StartSessionTask.this.cancelAction.run();
                            }
                        });
                    }
                    dialog.show();
                }
                return;
            }
            str = "Tried to call startSession(), but cannot start a session because no Activity is currently active.";
        }
        Log.e("Chromecast", str);
    }
}
