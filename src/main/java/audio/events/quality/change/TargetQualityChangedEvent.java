/*
 * Event for a track's target qualities, of which there may be several. The static factory parses
 * the timestamp via DateUtils and the list via parseQualities, then calls the private constructor.
 */
package audio.events.quality.change;

import android.text.TextUtils;

import player.events.EventType;
import audio.events.quality.MultiQualityEvent;
import texttrack.cue.ActiveQuality;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.media.MediaTrack;
import app.util.DateUtils;
import app.util.JsBridge;
import player.text.builder.helpers.StringBuilderFactory;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class TargetQualityChangedEvent extends MultiQualityEvent<ActiveQuality> {
	/**
	 * Typed to the parent MultiQualityEvent so it matches the descriptor type declared in
	 * QualityChangeEvents, while create still returns this subclass.
	 */
	public static final EventFactory<
		MultiQualityEvent<ActiveQuality>,
		MediaTrack<ActiveQuality>
	> processor = new EventFactory<MultiQualityEvent<ActiveQuality>, MediaTrack<ActiveQuality>>() {
		@Override
		public TargetQualityChangedEvent create(JsBridge jsBridge, EventDescriptor<MultiQualityEvent<ActiveQuality>, MediaTrack<ActiveQuality>> eventDescriptor, JSONObject json, MediaTrack<ActiveQuality> track) {
			Date timestamp = DateUtils.parseFromJson(json);
			List<ActiveQuality> qualities = parseQualities(json, track);
			return new TargetQualityChangedEvent(eventDescriptor, timestamp, qualities);
		}
	};

	private TargetQualityChangedEvent(EventType<MultiQualityEvent<ActiveQuality>> type, Date timestamp, List<ActiveQuality> qualities) {
		super(type, timestamp, qualities);
	}

	@Override
	public String toString() {
		// Qualities are joined with commas, so a list [a, b] prints as "a,b".
		return StringBuilderFactory.join(
			StringBuilderFactory.create("audio.TargetQualityChangedEvent{qualities=")
				.append(TextUtils.join(",", qualities)),
			super.toString(),
			" }"
		);
	}
}
