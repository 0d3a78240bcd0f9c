/*
 * Stand-in for the Google Cast framework (a device that cannot be had here): a plain stand-in
 * with only the members the project calls, that lets its code run.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

/** The shared cast context: a route the user selects starts a session with that device. */
public class CastContext {
    public static final String CATEGORY = "com.google.android.gms.cast.CATEGORY_CAST";
    private static CastContext instance;
    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> listeners = new ArrayList<>();
    private final MediaRouteSelector selector = new MediaRouteSelector(CATEGORY);
    private int castState = CastState.NOT_CONNECTED;

    private CastContext(Context context) {
        MediaRouter.getInstance(context).addCallback(new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                if (selector.matches(route)) {
                    sessionManager.startSession(new CastDevice(route.getName()));
                }
            }
        });
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context);
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public MediaRouteSelector getMergedSelector() {
        return selector;
    }

    public int getCastState() {
        return castState;
    }

    void setCastState(int state) {
        castState = state;
        for (CastStateListener listener : new ArrayList<>(listeners)) {
            listener.onCastStateChanged(state);
        }
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }
}
