/*
 * Stand-in for the IMA SDK (an ad service that cannot be had here): only the members the
 * project calls.
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.ArrayList;
import java.util.List;

/** Plays the ads of one request; the ad service tells its listeners of ad events. */
public class AdsManager {
    public final AdsRequest request;
    public final List<AdEvent.AdEventListener> adEventListeners = new ArrayList<>();
    public final List<AdErrorEvent.AdErrorListener> adErrorListeners = new ArrayList<>();
    public boolean initialized;
    public boolean started;
    public boolean paused;
    public boolean skipped;
    public boolean destroyed;

    public AdsManager(AdsRequest request) {
        this.request = request;
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        adEventListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        adErrorListeners.add(listener);
    }

    public void init() {
        initialized = true;
    }

    public void start() {
        started = true;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void skip() {
        skipped = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
