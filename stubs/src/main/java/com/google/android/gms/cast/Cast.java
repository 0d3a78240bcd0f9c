/*
 * Stand-in for Google Cast (a device that cannot be had here): a plain stand-in with only the
 * members the project calls, that lets its code run.
 */
package com.google.android.gms.cast;

public class Cast {
    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }
}
