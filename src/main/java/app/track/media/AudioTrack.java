/*
 * Audio flavour of MediaTrack whose qualities are ActiveQuality values; it only chooses which
 * event types carry quality changes, while the base class registers the listeners and updates its
 * state.
 */
package app.track.media;

import app.cast.events.EventBridgeBase;
import media.quality.list.QualityList;
import app.util.JsBridge;
import audio.events.quality.MultiQualityEvent;
import audio.events.quality.change.ActiveQualityChangedEvent;
import audio.events.quality.change.QualityChangeEvents;
import player.events.EventType;
import texttrack.cue.ActiveQuality;

public class AudioTrack extends MediaTrack<ActiveQuality> {


    public AudioTrack(JsBridge player,
                      String name,
                      EventBridgeBase dispatcher,
                      boolean enable,
                      String kind,
                      String trackId,
                      int uid,
                      String label,
                      String language,
                      ActiveQuality activeQuality,
                      QualityList<ActiveQuality> qualities,
                      QualityList<ActiveQuality> targetQuality) {
        super(player, name, dispatcher, enable, kind, trackId, uid, label, language, activeQuality, qualities, targetQuality);
    }

    @Override
    public EventType<ActiveQualityChangedEvent> getActiveQualityEvent() {
        // Once MediaTrack.start has registered for this type, each such event overwrites
        // activeQuality.
        return QualityChangeEvents.activeQualityChanged;
    }

    @Override
    public EventType<MultiQualityEvent<ActiveQuality>> getTargetQualityEvent() {
        // Each event of this type replaces targetQuality with a new list built from the qualities
        // the event carries.
        return QualityChangeEvents.targetQualityChanged;
    }

    @Override
    public AudioTrack getSelf() {
        // Returning this lets MediaTrack.toString print the runtime class name, for example
        // AudioTrack{enabled=true, ...}.
        return this;
    }
}
