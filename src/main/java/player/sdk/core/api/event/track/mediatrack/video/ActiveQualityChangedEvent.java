/*
 * Represents a video track's switch to one new active quality. The static parser turns a JSON
 * payload and the owning media track into an event holding a timestamp and a single CueLayout
 * quality, and QualityEvents registers that parser under "activequalitychanged".
 */
package player.sdk.core.api.event.track.mediatrack.video;

import player.events.EventType;
import audio.events.quality.change.SingleQualityEvent;
import texttrack.cue.CueLayout;
import app.cast.events.EventFactory;
import app.track.media.MediaTrack;
import app.util.DateUtils;

import java.util.Date;

import org.json.JSONObject;

public class ActiveQualityChangedEvent
        extends SingleQualityEvent<CueLayout, ActiveQualityChangedEvent> {

    /**
     * Receives the descriptor, which becomes the event type. The timestamp is read from the raw
     * JSON, and the quality comes from parseQuality, a static helper reached through the
     * superclass, with the track as context.
     */
    public static final EventFactory<ActiveQualityChangedEvent, MediaTrack<CueLayout>> parser = (bridge, descriptior, data, ctx) ->
            new ActiveQualityChangedEvent(
                    descriptior,
                    DateUtils.parseFromJson(data),
                    parseQuality(data, ctx));

    /**
     * Private, so instances are only created through parser.
     */
    private ActiveQualityChangedEvent(EventType<ActiveQualityChangedEvent> eventType, Date timeStamp, CueLayout quality) {
        super(eventType, timeStamp, quality);
    }

    @Override
    public String toString() {
        return "video.ActiveQualityChangedEvent{" +
                "quality=" + quality +
                super.toString() +
                " }";
    }
}
