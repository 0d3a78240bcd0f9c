/*
 * Signals that a cue was entered. The factory builds the cue from the payload using the context
 * track's event manager, the cue key and the track type, and stores it with the payload timestamp.
 * Unlike addcue, it keeps no reference to the track. TextTrackEventTypes registers it under
 * "entercue" but exposes no public EventType field for it.
 */
package texttrack.event;

import java.util.Date;

import org.json.JSONObject;

import player.events.Event;
import player.events.EventType;
import audio.events.AudioEvent;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import media.texttrack.TextTrackImpl;
import player.texttrack.cue.TextTrackCue;
import player.texttrack.cue.CueFactory;
import app.util.DateUtils;
import app.util.JsBridge;
import app.util.AssetUtils;

/**
 * Event implementation to be used for entercue events.
 */
public class EnterCueEvent extends AudioEvent<EnterCueEvent> {

	// Event fields.
	public TextTrackCue cue;

	public EnterCueEvent(EventType<EnterCueEvent> type, Date timestamp, final TextTrackCue cue) {
		super(type, timestamp);
		this.cue = cue;
	}

	@Override
	public String toString() {
		return "texttrack.EnterCueEvent{" +
				"cue=" + cue +
				super.toString() +
				" }";
	}

	public static final EventFactory<EnterCueEvent, TextTrackImpl> eventFactory = new EventFactory<EnterCueEvent, TextTrackImpl>() {
		@Override
		public EnterCueEvent create(JsBridge jsBridge, EventDescriptor<EnterCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			// The cue is built the same way as in the addcue and exitcue factories, so a change to
			// how cues are read from the payload affects all three.
			final TextTrackCue cue = CueFactory.createCue(
					context.eventManager,
					AssetUtils.getCueKey(nativeEvent),
					AssetUtils.getChildJson(nativeEvent, "cue"),
					context.type);

			return new EnterCueEvent(type, DateUtils.parseFromJson(nativeEvent), cue);
		}
	};

}
