/*
 * Base type for a player track: it holds the bridge, dispatcher and descriptive strings set once
 * at construction, and leaves start, getSelf and disposal to subclasses. Identity rests on uid
 * alone, so equals and hashCode make lists and hash maps treat two instances of the same class
 * with the same uid as one track.
 */
package app.track;

import app.cast.events.EventBridgeBase;
import app.cast.events.EventTarget;
import app.player.Disposable;
import app.util.JsBridge;
import audio.events.AudioEvent;
import texttrack.Identifiable;

public abstract class TrackImpl<TR extends TrackImpl<TR>> implements Identifiable,
        Disposable, EventTarget<AudioEvent> {

    public final JsBridge player;
    public final EventBridgeBase dispatcher;
    public final String kind;
    public final String trackId;
    public final int uid;

    public final String label;
    public final String language;
    public final String name;

    public TrackImpl(JsBridge player,
                     String name,
                     EventBridgeBase dispatcher,
                     String kind,
                     String trackId,
                     int uid,
                     String label,
                     String language) {
        this.name = name;
        this.dispatcher = dispatcher;
        this.player = player;
        this.kind = kind;
        this.trackId = trackId;
        this.uid = uid;
        this.label = label;
        this.language = language;
    }

    /**
     * Called by TrackList.onAdded right after the track is stored; subclasses register their event
     * listeners here.
     */
    public abstract void start();

    @Override
    public String getEventName() {
        return name;
    }

    public abstract TR getSelf();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an AudioTrack and a VideoTrack with the same uid are
        // never equal.
        if (o == null || getClass() != o.getClass()) return false;
        TrackImpl<?> track = (TrackImpl<?>) o;
        return uid == track.uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }

    @Override
    public String toString() {
        return "TrackImpl{" +
                ", kind='" + kind + '\'' +
                ", id='" + trackId + '\'' +
                ", uid=" + uid +
                ", label='" + label + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
