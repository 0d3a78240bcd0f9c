/*
 * Stand-in for the Google Cast framework (a device that cannot be had here): a plain stand-in
 * with only the members the project calls, that lets its code run.
 */
package com.google.android.gms.cast.framework;

public class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;
    public static final int NOT_CONNECTED = 2;
    public static final int CONNECTING = 3;
    public static final int CONNECTED = 4;
}
