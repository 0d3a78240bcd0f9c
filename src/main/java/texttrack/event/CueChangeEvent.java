/*
 * Represents a cuechange notification on a text track. The static factory reads only the timestamp
 * from the payload and records the track the event was dispatched on. TextTrackEventTypes
 * registers this factory under "cuechange".
 */
package texttrack.event;

import java.util.Date;

import org.json.JSONObject;

import player.events.Event;
import player.events.EventType;
import audio.events.AudioEvent;
import texttrack.model.TextTrackListener;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import media.texttrack.TextTrackImpl;
import app.util.DateUtils;
import app.util.JsBridge;

/**
 * Event implementation to be used for text track cuechange events.
 */
public class CueChangeEvent extends AudioEvent<CueChangeEvent> {

	// Event fields.
	public final TextTrackListener track;

	public CueChangeEvent(EventType<CueChangeEvent> type, Date timestamp, final TextTrackListener track) {
		super(type, timestamp);
		this.track = track;
	}

	@Override
	public String toString() {
		return "texttrack.CueChangeEvent{" +
				"track=" + track +
				super.toString() +
				" }";
	}

	public static final EventFactory<CueChangeEvent, TextTrackImpl> eventFactory = new EventFactory<CueChangeEvent, TextTrackImpl>() {
		@Override
		public CueChangeEvent create(JsBridge jsBridge, EventDescriptor<CueChangeEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final TextTrackImpl track = context;
			// The event carries no cue list of its own, only the track and the timestamp; the rest
			// of the payload is not read here.
			return new CueChangeEvent(type, DateUtils.parseFromJson(nativeEvent), track);
		}
	};

}
