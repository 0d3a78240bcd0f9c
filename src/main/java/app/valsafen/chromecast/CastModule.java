/*
 * Builds a CastDeviceChannel, which in turn creates a CastClientBridge, so this must be
 * constructed on the main thread.
 */
package app.valsafen.chromecast;

import android.content.Context;

import player.cast.CastListener;
import app.valsafen.chromecast.impl.CastDeviceChannel;
import app.cast.events.PlayerEventBridge;
import app.util.JsBridge;

public class CastModule implements CastListener {
    public final CastDeviceChannel chromecast;

    public CastModule(JsBridge jsBridge, PlayerEventBridge playerEventBridge, Context context) {
        this.chromecast = new CastDeviceChannel(jsBridge, playerEventBridge, context);
    }
}
