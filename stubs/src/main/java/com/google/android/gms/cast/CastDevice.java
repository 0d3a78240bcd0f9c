/*
 * Stand-in for Google Cast (a device that cannot be had here): a plain stand-in with only the
 * members the project calls, that lets its code run.
 */
package com.google.android.gms.cast;

public class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
