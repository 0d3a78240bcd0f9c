/*
 * Represents a change notification on a single text track. The static factory reads only the
 * timestamp from the payload and records the track the event was dispatched on.
 * TextTrackEventTypes registers this factory under "change" in its text track registry.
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
 * Event implementation to be used for changes of a text track.
 */
public class ChangeEvent extends AudioEvent<ChangeEvent> {

	// Event fields.
	public final TextTrackListener track;

	public ChangeEvent(EventType<ChangeEvent> type, Date timestamp, final TextTrackListener track) {
		super(type, timestamp);
		this.track = track;
	}

	@Override
	public String toString() {
		return "texttrack.ChangeEvent{" +
				"track=" + track +
				super.toString() +
				" }";
	}

	public static final EventFactory<ChangeEvent, TextTrackImpl> eventFactory = new EventFactory<ChangeEvent, TextTrackImpl>() {
		@Override
		public ChangeEvent create(JsBridge jsBridge, EventDescriptor<ChangeEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final TextTrackImpl track = context;
			// The context track is stored directly as a TextTrackListener, so listeners get the
			// same track object the event was dispatched on.
			return new ChangeEvent(type, DateUtils.parseFromJson(nativeEvent), track);
		}
	};

}
