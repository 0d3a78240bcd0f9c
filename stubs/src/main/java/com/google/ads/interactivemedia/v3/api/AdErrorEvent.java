/*
 * Stand-in for the IMA SDK (an ad service that cannot be had here): only the members the
 * project calls.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
