/*
 * Stand-in for the Cast framework (a device that cannot be had here): only the members the
 * project calls.
 */
package com.google.android.gms.cast.framework;

public class CastOptions {
    private final String receiverApplicationId;

    public CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }
}
