/*
 * Track with a list of qualities whose active and target choices follow player events. start,
 * called when a list adds the track, registers two listeners on the shared dispatcher with this
 * track as their target. Subclasses pick the event types through getActiveQualityEvent and
 * getTargetQualityEvent. run, called by TrackList.onRemoved, asks the dispatcher to drop the
 * listeners held for this target. MediaTrackList.onSelect writes enabled from outside.
 */
package app.track.media;

import app.cast.events.EventBridgeBase;
import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import app.track.TrackImpl;
import media.quality.list.QualityList;
import app.util.JsBridge;
import audio.events.quality.MultiQualityEvent;
import audio.events.quality.change.SingleQualityEvent;
import player.events.Event;
import player.events.EventType;
import texttrack.listeners.Track;
import texttrack.cue.Quality;

public abstract class MediaTrack<Q extends Quality> extends TrackImpl<MediaTrack<Q>> implements Track<Q> {

    public boolean enabled;
    /**
     * Holds the constructor's value until the first active-quality event replaces it.
     */
    public Q activeQuality = null;
    public QualityList<Q> qualities;
    public QualityList<Q> targetQuality;

    @Override
    public void start() {
        dispatcher.addListener(this, getActiveQualityEvent(), new EventDispatcher() {
            @Override
            public void dispatch(Event event, EventData data) {
                SingleQualityEvent<Q, ?> qualityEvent = (SingleQualityEvent<Q, ?>) event;
                // Only the single quality the event carries is kept, and it overwrites the earlier
                // one.
                activeQuality = qualityEvent.quality;
            }
        }, dispatcher.nativeListeners);

        dispatcher.addListener(this, getTargetQualityEvent(), new EventDispatcher() {
            @Override
            public void dispatch(Event event, EventData data) {
                MultiQualityEvent<Q> multiQualityEvent = (MultiQualityEvent<Q>) event;
                // Each event replaces the whole target list with a new one; it does not merge into
                // the old list.
                targetQuality = new QualityList<>(multiQualityEvent.qualities);
            }
        }, dispatcher.nativeListeners);
    }

    public MediaTrack(JsBridge player,
                      String name,
                      EventBridgeBase dispatcher,
                      boolean enabled,
                      String kind,
                      String trackId,
                      int uid,
                      String label,
                      String language,
                      Q activeQuality,
                      QualityList<Q> qualities,
                      QualityList<Q> targetQuality) {
        super(player, name, dispatcher, kind, trackId, uid, label, language);
        this.enabled = enabled;
        this.activeQuality = activeQuality;
        this.qualities = qualities;
        this.targetQuality = targetQuality;
        this.enabled = enabled;

    }

    public abstract EventType<? extends SingleQualityEvent<Q, ?>> getActiveQualityEvent();

    public abstract EventType<MultiQualityEvent<Q>> getTargetQualityEvent();

    /**
     * Matches on each quality's getIndex(), not on its position in the list; returns the first
     * match or null. qualities must be non-null, or the loop throws.
     */
    public Q getQualityById(final int id) {
        for (Q quality : qualities) {
            if (quality.getIndex() == id) {
                return quality;
            }
        }
        return null;
    }

    @Override
    public void run() {
        // Undoes start by asking the dispatcher to remove the listeners registered with this track
        // as target.
        dispatcher.removeAllListeners(this);
    }

    @Override
    public String toString() {
        return getSelf().getClass().getSimpleName() +
                "{enabled=" + enabled +
                ", activeQuality=" + activeQuality +
                ", qualities=" + qualities +
                ", targetQuality=" + targetQuality +
                '}' + super.toString();
    }
}
