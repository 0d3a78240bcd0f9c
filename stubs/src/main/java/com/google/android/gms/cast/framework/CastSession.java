/*
 * Stand-in for the Google Cast framework (a device that cannot be had here): a plain stand-in
 * with only the members the project calls, that lets its code run.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A session with a device: its volume, its messages by namespace and its remote media. */
public class CastSession extends Session {
    private final CastDevice device;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final Map<String, Cast.MessageReceivedCallback> receivers = new HashMap<>();
    /** The messages sent to the device, as "namespace: message". */
    public final List<String> sent = new ArrayList<>();
    private double volume = 1;
    private boolean mute;

    public CastSession(CastDevice device) {
        this.device = device;
    }

    public CastDevice getCastDevice() {
        return device;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public double getVolume() {
        return volume;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void sendMessage(String namespace, String message) {
        sent.add(namespace + ": " + message);
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        receivers.put(namespace, callback);
    }

    public void removeMessageReceivedCallbacks(String namespace) {
        receivers.remove(namespace);
    }

    /** The device sends a message on a namespace. */
    public void receive(String namespace, String message) {
        Cast.MessageReceivedCallback callback = receivers.get(namespace);
        if (callback != null) {
            callback.onMessageReceived(device, namespace, message);
        }
    }
}
