/*
 * Stand-in for Play services availability: only the members the project calls.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
