package texttrack.event;

import java.util.Date;

import org.json.JSONObject;

import sdk.player.core.api.event.Event;
import sdk.player.core.api.event.EventType;
import audio.events.AudioEvent;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import sdk.player.core.internal.model.track.texttrack.TextTrackImpl;
import sdk.player.core.internal.model.track.texttrack.cue.Cue;
import sdk.player.core.internal.model.track.texttrack.cue.CueFactory;
import app.util.DateUtils;
import app.util.JsBridge;
import sdk.shared.base.util.json.AssetUtils;

/**
 * Event implementation to be used for entercue events.
 */
public class EnterCueEvent extends AudioEvent<EnterCueEvent> {

	// Event fields.
	public Cue cue;

	/**
	 * Unlike the add and remove cue events, this one carries no track reference, only the cue.
	 */
	public EnterCueEvent(EventType<EnterCueEvent> type, Date timestamp, final Cue cue) {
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

	/**
	 * Rebuilds the entered cue from the payload's "cue" object and id, using the bridge and owner
	 * of the context track.
	 */
	public static final EventFactory<EnterCueEvent, TextTrackImpl> eventFactory = new EventFactory<EnterCueEvent, TextTrackImpl>() {
		@Override
		public Event create(JsBridge jsBridge, EventDescriptor<EnterCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final Cue cue = CueFactory.create(
					context.bridge,
					AssetUtils.readId(nativeEvent),
					AssetUtils.getJsonObject(nativeEvent, "cue"),
					context.owner);

			// The event keeps only the cue; the context track is not passed on.
			return new EnterCueEvent(type, DateUtils.parseFromJson(nativeEvent), cue);
		}
	};

}
