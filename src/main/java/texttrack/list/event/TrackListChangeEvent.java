package texttrack.list.event;

import sdk.player.core.api.event.Event;
import sdk.player.core.api.event.EventType;
import sdk.player.core.api.event.media.track.TrackEvent;
import sdk.player.core.api.model.track.texttrack.TextTrack;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.TrackList;
import sdk.player.core.internal.model.track.texttrack.TextTrackImpl;
import app.util.DateUtils;
import app.util.JsBridge;
import sdk.shared.base.util.json.AssetUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * Event implementation to be used for changes of track list.
 */
public class TrackListChangeEvent extends TrackEvent<TrackListChangeEvent, TextTrack> {

	public TrackListChangeEvent(EventType<TrackListChangeEvent> type, Date timestamp, final TextTrack track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return "texttrack.list.TrackListChangeEvent{ " +
				super.toString() +
				" }";
	}

	/**
	 * Resolves the changed track by uid from the list; the event holds the existing track, not a
	 * new one.
	 */
	public static final EventFactory<TrackListChangeEvent, TrackList<TextTrackImpl>> eventFactory = new EventFactory<TrackListChangeEvent, TrackList<TextTrackImpl>>() {
		@Override
		public Event create(JsBridge jsBridge, EventDescriptor<TrackListChangeEvent, TrackList<TextTrackImpl>> type, JSONObject nativeEvent, TrackList<TextTrackImpl> context) {
			// A uid not in the list gives whatever getTrackByUid returns, which is passed on
			// unchecked.
			final TextTrackImpl track = context.getTrackByUid(
					AssetUtils.readTrackUid(nativeEvent));

			return new TrackListChangeEvent(type, DateUtils.parseFromJson(nativeEvent), track);
		}
	};

}
