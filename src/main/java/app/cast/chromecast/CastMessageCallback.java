/*
 * Receives messages on a Cast channel and forwards each one to page JavaScript through a
 * notifyMessage call on the upward bridge.
 */
package app.cast.chromecast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

import app.util.JsBridge;

import org.json.JSONObject;

public class CastMessageCallback implements Cast.MessageReceivedCallback {
    public final JsBridge bridge;

    public CastMessageCallback(JsBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Hands the device's message on the namespace to the page.
     */
    @Override
    public void onMessageReceived(CastDevice device, String ns, String message) {
        // Both the namespace and the message are JSON-quoted, so quotes or newlines in them stay
        // inside string literals of the generated script; the evaluation result is ignored.
        bridge.evaluate("chromecastClientUpwardBridge.notifyMessage(" + JSONObject.quote(ns) + ", "
                + JSONObject.quote(message) + ")", JsBridge.NOOP_CALLBACK);
    }
}
