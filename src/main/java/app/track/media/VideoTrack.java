/*
 * Video flavour of MediaTrack: it routes active and target quality changes through the video event
 * types, and the base class listens for them once a list starts the track.
 */
package app.track.media;

import app.cast.events.EventBridgeBase;
import media.quality.list.QualityList;
import app.util.JsBridge;
import audio.events.quality.MultiQualityEvent;
import player.sdk.core.api.event.track.mediatrack.video.ActiveQualityChangedEvent;
import player.sdk.core.api.event.track.mediatrack.video.QualityEvents;
import player.events.EventType;
import texttrack.cue.CueLayout;

/**
 * Media track whose qualities are CueLayout, driven by the QualityEvents types.
 */
public class VideoTrack extends MediaTrack<CueLayout> {

    public VideoTrack(JsBridge player,
                      String name,
                      EventBridgeBase dispatcher,
                      boolean enabled,
                      String kind,
                      String trackId,
                      int uid,
                      String label,
                      String language,
                      CueLayout activeQuality,
                      QualityList<CueLayout> qualities,
                      QualityList<CueLayout> targetQuality) {
        super(player, name, dispatcher, enabled, kind, trackId, uid, label, language, activeQuality, qualities, targetQuality);
    }

    @Override
    public EventType<ActiveQualityChangedEvent> getActiveQualityEvent() {
        // This returns the video ActiveQualityChangedEvent type, not the audio type of the same
        // simple name.
        return QualityEvents.activeQualityType;
    }

    @Override
    public EventType<MultiQualityEvent<CueLayout>> getTargetQualityEvent() {
        // Targets arrive as a MultiQualityEvent of CueLayout values, and MediaTrack copies them
        // into a new QualityList.
        return QualityEvents.targetQualityType;
    }

    @Override
    public VideoTrack getSelf() {
        // This narrower return type makes toString print VideoTrack as the class name.
        return this;
    }

}
