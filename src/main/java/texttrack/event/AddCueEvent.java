package texttrack.event;

import java.util.Date;

import org.json.JSONObject;

import sdk.player.core.api.event.Event;
import sdk.player.core.api.event.EventType;
import audio.events.AudioEvent;
import sdk.player.core.api.model.track.texttrack.TextTrack;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import sdk.player.core.internal.model.track.texttrack.TextTrackImpl;
import sdk.player.core.internal.model.track.texttrack.cue.Cue;
import sdk.player.core.internal.model.track.texttrack.cue.CueFactory;
import app.util.DateUtils;
import app.util.JsBridge;
import sdk.shared.base.util.json.AssetUtils;

/**
 * Event implementation to be used for text track addcue events.
 */
public class AddCueEvent extends AudioEvent<AddCueEvent> {

	// Event fields.
	public final TextTrack track;
	public Cue cue;

	/**
	 * The cue is not checked for null here; it holds whatever CueFactory returned for the native
	 * event.
	 */
	public AddCueEvent(EventType<AddCueEvent> type, Date timestamp, final TextTrack track, final Cue cue) {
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

	/**
	 * Builds the event from a native addcue payload; the cue is read from its "cue" object and
	 * tied to the owner of the track that fired.
	 */
	public static final EventFactory<AddCueEvent, TextTrackImpl> eventFactory = new EventFactory<AddCueEvent, TextTrackImpl>() {
		@Override
		public Event create(JsBridge jsBridge, EventDescriptor<AddCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final TextTrackImpl track = context;
			final Cue cue = CueFactory.create(
					track.bridge,
					AssetUtils.readId(nativeEvent),
					AssetUtils.getJsonObject(nativeEvent, "cue"),
					context.owner);

			// The timestamp comes from the native event, not from the time of construction.
			return new AddCueEvent(type, DateUtils.parseFromJson(nativeEvent), track, cue);
		}
	};

}
