/*
 * Stand-in for the Google Cast framework (a device that cannot be had here): a plain stand-in
 * with only the members the project calls, that lets its code run.
 */
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int state);
}
