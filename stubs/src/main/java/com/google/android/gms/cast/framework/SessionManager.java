/*
 * Stand-in for the Google Cast framework (a device that cannot be had here): a plain stand-in
 * with only the members the project calls, that lets its code run.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;
import java.util.List;

/** Starts a session with the selected device and ends it. */
public class SessionManager {
    private final CastContext context;
    private final List<SessionManagerListener> listeners = new ArrayList<>();
    private CastSession current;

    SessionManager(CastContext context) {
        this.context = context;
    }

    public void addSessionManagerListener(SessionManagerListener listener) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener listener) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    void startSession(CastDevice device) {
        CastSession session = new CastSession(device);
        context.setCastState(CastState.CONNECTING);
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
        }
        current = session;
        context.setCastState(CastState.CONNECTED);
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session, device.getFriendlyName());
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnding(session);
        }
        current = null;
        context.setCastState(CastState.NOT_CONNECTED);
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
