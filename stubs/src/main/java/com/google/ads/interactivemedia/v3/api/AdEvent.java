/*
 * Stand-in for the IMA SDK (an ad service that cannot be had here): only the members the
 * project calls.
 */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    enum AdEventType { LOADED, STARTED, PAUSED, RESUMED, SKIPPED, COMPLETED, ALL_ADS_COMPLETED }

    AdEventType getType();

    Ad getAd();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}
