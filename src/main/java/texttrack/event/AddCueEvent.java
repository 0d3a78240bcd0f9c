/*
 * Carries an addcue notification for a text track. The static factory turns the native JSON
 * payload into an event that holds the track it was dispatched on, a cue built from the payload's
 * nested "cue" object, and a timestamp read from the payload. TextTrackEventTypes registers this
 * factory under "addcue".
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
import player.texttrack.cue.TextTrackCue;
import player.texttrack.cue.CueFactory;
import app.util.DateUtils;
import app.util.JsBridge;
import app.util.AssetUtils;

/**
 * Event implementation to be used for text track addcue events.
 */
public class AddCueEvent extends AudioEvent<AddCueEvent> {

	// Event fields.
	public final TextTrackListener track;
	/**
	 * Unlike track, this field is not final, so the cue can be replaced after construction.
	 */
	public TextTrackCue cue;

	public AddCueEvent(EventType<AddCueEvent> type, Date timestamp, final TextTrackListener track, final TextTrackCue cue) {
		super(type, timestamp);
		this.track = track;
		this.cue = cue;
	}

	@Override
	public String toString() {
		return "texttrack.AddCueEvent{" +
				"track=" + track +
				super.toString() +
				" }";
	}

	public static final EventFactory<AddCueEvent, TextTrackImpl> eventFactory = new EventFactory<AddCueEvent, TextTrackImpl>() {
		@Override
		public AddCueEvent create(JsBridge jsBridge, EventDescriptor<AddCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final TextTrackImpl track = context;
			// The cue is built from the context track's event manager and type, plus the cue key
			// and the nested "cue" object of this payload.
			final TextTrackCue cue = CueFactory.createCue(
					track.eventManager,
					AssetUtils.getCueKey(nativeEvent),
					AssetUtils.getChildJson(nativeEvent, "cue"),
					context.type);

			return new AddCueEvent(type, DateUtils.parseFromJson(nativeEvent), track, cue);
		}
	};

}
