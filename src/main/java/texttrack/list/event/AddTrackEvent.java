package texttrack.list.event;

import sdk.player.core.api.event.Event;
import sdk.player.core.api.event.EventType;
import sdk.player.core.api.event.media.track.TrackEvent;
import sdk.player.core.api.model.track.texttrack.TextTrack;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.TrackList;
import sdk.player.core.internal.model.track.texttrack.TextTrackFactory;
import sdk.player.core.internal.model.track.texttrack.TextTrackImpl;
import sdk.player.core.internal.model.track.texttrack.list.TextTrackList;
import app.util.DateUtils;
import app.util.JsBridge;
import app.json.wrap.EventData;

import java.util.Date;

import org.json.JSONObject;

/**
 * Event implementation to be used for track list addtrack events.
 */
public class AddTrackEvent extends TrackEvent<AddTrackEvent, TextTrack> {

	public AddTrackEvent(EventType<AddTrackEvent> type, Date timestamp, final TextTrack track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return "texttrack.list.AddTrackEvent{ " +
				super.toString() +
				" }";
	}

	/**
	 * Creates a new track object for the added track instead of looking it up, since the list does
	 * not hold it yet.
	 */
	public static final EventFactory<AddTrackEvent, TrackList<TextTrackImpl>> eventFactory = new EventFactory<AddTrackEvent, TrackList<TextTrackImpl>>() {
		@Override
		public Event create(JsBridge jsBridge, EventDescriptor<AddTrackEvent, TrackList<TextTrackImpl>> type, JSONObject nativeEvent, TrackList<TextTrackImpl> context) {
			final EventData wrapper = new EventData(nativeEvent);
			// The context is cast to TextTrackList to reach its host; another TrackList type here
			// throws ClassCastException.
			final TextTrackImpl track = TextTrackFactory.create(
					jsBridge,
					((TextTrackList) context).host,
					context,
					wrapper);

			// The timestamp comes from the native payload.
			return new AddTrackEvent(type, DateUtils.parseFromJson(nativeEvent), track);
		}
	};

}
