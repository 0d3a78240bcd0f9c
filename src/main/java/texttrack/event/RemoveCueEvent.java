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
 * Event implementation to be used for text track removecue events.
 */
public class RemoveCueEvent extends AudioEvent<RemoveCueEvent> {

	// Event fields.
	public final TextTrack track;

	// The removed cue is accepted but not stored.
	public RemoveCueEvent(EventType<RemoveCueEvent> type, Date timestamp, final TextTrack track, final Cue cue) {
		// Listeners get only the track; the cue built by the factory is dropped here.
		super(type, timestamp);
		this.track = track;
	}

	@Override
	public String toString() {
		return "texttrack.RemoveCueEvent{" +
				"track=" + track +
				super.toString() +
				" }";
	}

	/**
	 * A cue is still created from the payload even though the event does not keep it.
	 */
	public static final EventFactory<RemoveCueEvent, TextTrackImpl> eventFactory = new EventFactory<RemoveCueEvent, TextTrackImpl>() {
		@Override
		public Event create(JsBridge jsBridge, EventDescriptor<RemoveCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final TextTrackImpl track = context;
			final Cue cue = CueFactory.create(
					context.bridge,
					AssetUtils.readId(nativeEvent),
					AssetUtils.getJsonObject(nativeEvent, "cue"),
					context.owner);

			// The cue passes into the constructor, which discards it.
			return new RemoveCueEvent(type, DateUtils.parseFromJson(nativeEvent), track, cue);
		}
	};

}
