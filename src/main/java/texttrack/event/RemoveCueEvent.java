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
 * Event implementation to be used for text track removecue events.
 */
public class RemoveCueEvent extends AudioEvent<RemoveCueEvent> {

	// Event fields.
	public final TextTrackListener track;
	public final TextTrackCue cue;

	// Listeners get the track and the removed cue.
	public RemoveCueEvent(EventType<RemoveCueEvent> type, Date timestamp, final TextTrackListener track, final TextTrackCue cue) {
		super(type, timestamp);
		this.track = track;
		this.cue = cue;
	}

	@Override
	public String toString() {
		return "texttrack.RemoveCueEvent{" +
				"track=" + track +
				super.toString() +
				" }";
	}

	/**
	 * The removed cue is created from the payload and kept on the event.
	 */
	public static final EventFactory<RemoveCueEvent, TextTrackImpl> eventFactory = new EventFactory<RemoveCueEvent, TextTrackImpl>() {
		@Override
		public RemoveCueEvent create(JsBridge jsBridge, EventDescriptor<RemoveCueEvent, TextTrackImpl> type, JSONObject nativeEvent, TextTrackImpl context) {
			final TextTrackImpl track = context;
			final TextTrackCue cue = CueFactory.createCue(
					context.eventManager,
					AssetUtils.getCueKey(nativeEvent),
					AssetUtils.getChildJson(nativeEvent, "cue"),
					context.type);

			return new RemoveCueEvent(type, DateUtils.parseFromJson(nativeEvent), track, cue);
		}
	};

}
