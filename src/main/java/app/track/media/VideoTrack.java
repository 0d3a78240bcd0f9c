package app.track.media;

import app.cast.events.EventBridgeBase;
import app.track.media.quality.list.QualityList;
import app.util.JsBridge;
import audio.events.quality.MultiQualityEvent;
import audio.events.quality.video.VideoActiveQualityChangedEvent;
import audio.events.quality.video.VideoQualityChangeEvents;
import events.EventType;
import model.track.quality.VideoQuality;

/**
 * Media track whose qualities are VideoQuality, driven by the VideoQualityChangeEvents types.
 */
public class VideoTrack extends MediaTrack<VideoQuality> {

    public VideoTrack(JsBridge player,
                      String name,
                      EventBridgeBase dispatcher,
                      boolean enabled,
                      String kind,
                      String trackId,
                      int uid,
                      String label,
                      String language,
                      VideoQuality activeQuality,
                      QualityList<VideoQuality> qualities,
                      QualityList<VideoQuality> targetQuality) {
        super(player, name, dispatcher, enabled, kind, trackId, uid, label, language, activeQuality, qualities, targetQuality);
    }

    @Override
    public EventType<VideoActiveQualityChangedEvent> getActiveQualityEvent() {
        // Updates activeQuality in MediaTrack.start() when this event arrives.
        return VideoQualityChangeEvents.activeQualityChanged;
    }

    @Override
    public EventType<MultiQualityEvent<VideoQuality>> getTargetQualityEvent() {
        // Replaces targetQuality in MediaTrack.start() when this event arrives.
        return VideoQualityChangeEvents.targetQualityChanged;
    }

    @Override
    public VideoTrack getSelf() {
        return this;
    }

}
