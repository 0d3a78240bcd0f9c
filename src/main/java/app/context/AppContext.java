/*
 * Holds the app Context and an AdsBaseMarker. self is a static slot for one shared instance, which
 * the constructor does not fill.
 */
package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

import app.ads.base.AdsBaseMarker;

public class AppContext {

    public static @SuppressLint("StaticFieldLeak") AppContext self;
    public final AdsBaseMarker helper;
    public Context context;

    public AppContext(Context context) {
        this.context = context;
        helper = new AdsBaseMarker();
    }
}
