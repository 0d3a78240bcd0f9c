/*
 * Represents a change of a video track's target qualities, which can hold several entries where
 * the active quality holds one. The parser builds the event from the payload's timestamp and the
 * list returned by parseQualities, and QualityEvents registers it under "targetqualitychanged".
 */
package player.sdk.core.api.event.track.mediatrack.video;

import android.text.TextUtils;

import player.events.EventType;
import audio.events.quality.MultiQualityEvent;
import texttrack.cue.CueLayout;
import app.cast.events.EventFactory;
import app.track.media.MediaTrack;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

public class TargetQualityChangedEvent
        extends MultiQualityEvent<CueLayout> {

    /**
     * Typed as a MultiQualityEvent<CueLayout> factory rather than a TargetQualityChangedEvent one,
     * so its descriptor fits the targetQualityType constant in QualityEvents.
     */
    public static final EventFactory<MultiQualityEvent<CueLayout>, MediaTrack<CueLayout>> parser = (bridge, descriptor, data, ctx) ->
            new TargetQualityChangedEvent(
                    descriptor,
                    DateUtils.parseFromJson(data),
                    parseQualities(data, ctx));

    private TargetQualityChangedEvent(EventType<MultiQualityEvent<CueLayout>> eventType, Date timeStamp, List<CueLayout> qualities) {
        super(eventType, timeStamp, qualities);
    }

    @Override
    public String toString() {
        // TextUtils.join separates the qualities with commas, so two qualities a and b print as
        // "qualities=a,b".
        return "video.TargetQualityChangedEvent{" +
                "qualities=" + TextUtils.join(",", qualities) +
                super.toString() +
                " }";

    }
}
