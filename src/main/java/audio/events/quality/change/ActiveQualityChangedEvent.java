/*
 * Event reporting a track's currently active quality, built only through the static factory from a
 * JSON payload. The factory resolves the quality via parseQuality and the timestamp via DateUtils,
 * then calls the private constructor.
 */
package audio.events.quality.change;

import player.events.EventType;
import texttrack.cue.ActiveQuality;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.media.MediaTrack;
import app.util.DateUtils;
import app.util.JsBridge;
import player.text.builder.helpers.StringBuilderFactory;

import java.util.Date;

import org.json.JSONObject;

public class ActiveQualityChangedEvent extends SingleQualityEvent<ActiveQuality, ActiveQualityChangedEvent> {
	public static final EventFactory<
		ActiveQualityChangedEvent,
		MediaTrack<ActiveQuality>
	> processor = new EventFactory<ActiveQualityChangedEvent, MediaTrack<ActiveQuality>>() {
		@Override
		public ActiveQualityChangedEvent create(JsBridge jsBridge, EventDescriptor<ActiveQualityChangedEvent, MediaTrack<ActiveQuality>> eventDescriptor, JSONObject json, MediaTrack<ActiveQuality> track) {
			// A missing or malformed quality falls back to id -1, which is handed to the track's
			// lookup unchanged.
			ActiveQuality activeQuality = parseQuality(json, track);
			Date timestamp = DateUtils.parseFromJson(json);
			return new ActiveQualityChangedEvent(eventDescriptor, timestamp, activeQuality);
		}
	};

	private ActiveQualityChangedEvent(EventType<ActiveQualityChangedEvent> type, Date timestamp, ActiveQuality quality) {
		super(type, timestamp, quality);
	}

	@Override
	public String toString() {
		// Prints this class's quality first, then the parent's toString text, closing with " }".
		return StringBuilderFactory.join(
		StringBuilderFactory.create("audio.ActiveQualityChangedEvent{quality=")
			.append(quality),
			super.toString(),
			" }"
		);
	}
}
