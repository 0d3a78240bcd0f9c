/*
 * Stand-in for the IMA SDK (an ad service that cannot be had here): only the members the
 * project calls.
 */
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public class AdDisplayContainer {
    private ViewGroup adContainer;

    public AdDisplayContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public void destroy() {
        adContainer = null;
    }
}
