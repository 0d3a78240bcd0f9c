/*
 * Signals that a cue was exited. The factory builds the cue from the payload with the context
 * track's event manager, the cue key and the track type, and stores only that cue and the
 * timestamp. TextTrackEventTypes registers it under "exitcue" without a typed EventType constant.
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
 * Event implementation to be used for exitcue events.
 */
public class ExitCueEvent extends AudioEvent<ExitCueEvent> {

	// Event fields.
	public TextTrackCue cue;

	public ExitCueEvent(EventType<ExitCueEvent> type, Date timestamp, final TextTrackCue cue) {
		super(type, timestamp);
		this.cue = cue;
	}

	@Override
	public String toString() {
		return "texttrack.ExitCueEvent{" +
				"cue=" + cue +
				super.toString() + "} ";
	}

	public static final EventFactory<ExitCueEvent, TextTrackImpl> eventFactory = new EventFactory<ExitCueEvent, TextTrackImpl>() {
		@Override
		public ExitCueEvent create(JsBridge jsBridge, EventDescriptor<ExitCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			// The context track is used only to build the cue; the resulting event holds no
			// reference to it.
			final TextTrackCue cue = CueFactory.createCue(
					context.eventManager,
					AssetUtils.getCueKey(nativeEvent),
					AssetUtils.getChildJson(nativeEvent, "cue"),
					context.type);

			return new ExitCueEvent(type, DateUtils.parseFromJson(nativeEvent), cue);
		}
	};

}
