/*
 * Turns orientation sensor readings into full-screen toggles for the registry's active player.
 * Each reading is sorted into portrait, landscape or neither. A change between portrait and
 * landscape requests full screen on landscape or an exit on portrait. This happens only while
 * system auto-rotate is on and no switch is in progress. The registry, manager and activity enable
 * and disable the static current instance around lifecycle events and switches.
 */
package app.fullscreen;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.valsafen.android.api.ValsaFenView;

import app.valsafen.bridge.PlayerWrapper;
import app.valsafen.bridge.WebViewUnavailableException;

import java.util.Objects;

public class OrientationListener extends OrientationEventListener {
    public static OrientationListener current;
    public final Context context;
    /**
     * Holds the last portrait or landscape bucket; 0 means none yet, so the first clear reading is
     * only recorded and does not toggle.
     */
    public int lastOrientation = 0;

    public OrientationListener(Context context) {
        super(context.getApplicationContext());
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // 1 = portrait, 2 = landscape, 0 = in between
        int bucket;
        // Example: 10 and 340 are portrait, 90 and 270 are landscape, and 45 and 180 are neither.
        // The -1 that OrientationEventListener reports for an unknown orientation also lands in 0.
        if (orientation >= 0 && orientation <= 25) {
            bucket = 1;
        } else if (orientation <= 359 && orientation >= 334) {
            bucket = 1;
        } else if (orientation >= 65 && orientation <= 115) {
            bucket = 2;
        } else if (orientation < 245 || orientation > 295) {
            bucket = 0;
        } else {
            bucket = 2;
        }
        // Readings between buckets, and every reading taken while the auto-rotate setting is off
        // or absent, leave lastOrientation unchanged.
        if (bucket != 0 && Settings.System.getInt(this.context.getContentResolver(), "accelerometer_rotation", 0) == 1) {
            int previous = this.lastOrientation;
            if (!(previous == 0 || previous == bucket)) {
                PlayerWrapper activeTpv = FullScreenRegistry.instance.getActiveTpv();
                if (activeTpv != null) {
                    try {
                        ValsaFenView view = activeTpv.view;
                        if (view == null) {
                            throw new WebViewUnavailableException();
                        }
                        if (!view.getFullScreenManager().isFullScreenToggleInProgress()) {
                            if (bucket == 2) {
                                Objects.requireNonNull(FullScreenRegistry.instance);
                                FullScreenRegistry.instance.getActiveTpv().host.requestFullScreen();
                            } else if (bucket == 1) {
                                Objects.requireNonNull(FullScreenRegistry.instance);
                                FullscreenController fullScreenControl = FullScreenRegistry.instance.getActiveTpv().host;
                                // An exit is requested only when the host's enabled flag is set;
                                // the landscape branch makes no such check.
                                if (fullScreenControl.enabled) {
                                    ((FullScreenManager) fullScreenControl.state).exitFullScreen();
                                }
                            }
                        }
                    } catch (WebViewUnavailableException unused) {
                    }
                }
            }
            this.lastOrientation = bucket;
        }
    }
}
