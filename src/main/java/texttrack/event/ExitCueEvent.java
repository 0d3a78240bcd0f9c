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
 * Event implementation to be used for exitcue events.
 */
public class ExitCueEvent extends AudioEvent<ExitCueEvent> {

	// Event fields.
	public Cue cue;

	/**
	 * Carries only the exited cue, with no track, like EnterCueEvent.
	 */
	public ExitCueEvent(EventType<ExitCueEvent> type, Date timestamp, final Cue cue) {
		super(type, timestamp);
		this.cue = cue;
	}

	@Override
	public String toString() {
		return "texttrack.ExitCueEvent{" +
				"cue=" + cue +
				super.toString() + "} ";
	}

	/**
	 * Creates the exited cue from the payload the same way as for entercue, so both events yield
	 * matching cue objects.
	 */
	public static final EventFactory<ExitCueEvent, TextTrackImpl> eventFactory = new EventFactory<ExitCueEvent, TextTrackImpl>() {
		@Override
		public Event create(JsBridge jsBridge, EventDescriptor<ExitCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final Cue cue = CueFactory.create(
					context.bridge,
					AssetUtils.readId(nativeEvent),
					AssetUtils.getJsonObject(nativeEvent, "cue"),
					context.owner);

			return new ExitCueEvent(type, DateUtils.parseFromJson(nativeEvent), cue);
		}
	};

}
