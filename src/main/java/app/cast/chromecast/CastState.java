/*
 * Cast framework states in numeric order; CastClientBridge.getState indexes values() with the
 * state minus one, so the order must stay as it is.
 */
package app.cast.chromecast;

import com.google.gson.annotations.SerializedName;

public enum CastState {
    @SerializedName("unavailable")
    UNAVAILABLE,
    @SerializedName("available")
    AVAILABLE,
    @SerializedName("connecting")
    CONNECTING,
    @SerializedName("connected")
    CONNECTED
}
