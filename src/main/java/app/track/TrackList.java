/*
 * Keeps one kind of track in step with the player's add, remove and select events. The constructor
 * registers three handlers on the dispatcher, and they route back into onAdded, onRemoved and
 * onSelect. tracks holds every added track in arrival order, while trackMap indexes tracks by
 * name. Adding starts a track's listeners and removing disposes of it.
 */
package app.track;

import app.cast.events.EventBridgeBase;
import app.cast.events.EventTarget;
import app.json.wrap.EventData;
import tracklist.events.TrackEvent;
import player.events.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class TrackList<T extends TrackImpl> implements EventTarget<TrackEvent<?, T>> {

    public Map<String, T> trackMap = new HashMap<>();
    public final ArrayList<T> tracks = new ArrayList<>();

    public final EventBridgeBase dispatcher;

    public TrackList(EventBridgeBase dispatcher) {
        this.dispatcher = dispatcher;
        // addEvent, removeEvent and selectEvent are called from this base constructor, so
        // overrides must not rely on subclass instance fields, which are not yet set.
        dispatcher.addListener(this,
                addEvent(),
                new TrackAddHandler(this),
                dispatcher.nativeListeners);
        dispatcher.addListener(this,
                removeEvent(),
                new TrackRemoveHandler(this),
                dispatcher.nativeListeners);
        dispatcher.addListener(this,
                selectEvent(),
                new TrackSelectHandler(this),
                dispatcher.nativeListeners);
    }

    /**
     * Linear scan that returns the first track with that uid, or null.
     */
    public T getTrackByUid(int uid) {
        for (T track : tracks) {
            if (track.uid == uid) {
                return track;
            }
        }
        return null;
    }

    public T getTrackByName(String kindName) {
        return trackMap.get(kindName);
    }

    public abstract <TL extends TrackEvent<?, T>> EventType<TL> addEvent();

    public abstract <TL extends TrackEvent<?, T>> EventType<TL> removeEvent();

    public abstract <TL extends TrackEvent<?, T>> EventType<TL> selectEvent();

    protected  void onAdded(TrackImpl<?> track) {
        T t = (T) track;
        tracks.add(t);
        // Only the first track with a given name is indexed; a later duplicate joins tracks, but
        // lookups by name keep returning the first.
        if (getTrackByName(track.name) == null) {
            trackMap.put(t.name, t);
        }
        track.start();
    }

    protected  void onRemoved(TrackImpl<?> track) {
        if (track == null) return;
        // Disposed before removal, and taken out of trackMap too.
        track.run();
        tracks.remove(track);
        // The two-argument remove drops the entry only if it maps to this very track, so removing
        // an unindexed duplicate leaves the first one indexed.
        trackMap.remove(track.name, track);
    }


    public abstract void onSelect(T track, EventData data);

    @Override
    public String toString() {
        return "TrackListImpl{" +
                "trackList=" + tracks +
                ", playerEventDispatcher=" + dispatcher +
                '}';
    }

}
