/*
 * Represents a change on a text track list. The factory gets the track uid from the payload
 * through AssetUtils, looks up the track in the list the event was dispatched on, and records it
 * with the payload timestamp. TrackListEventTypes registers this factory under "change".
 */
package texttrack.list.event;

import player.events.Event;
import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.model.TextTrackListener;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.TrackList;
import media.texttrack.TextTrackImpl;
import app.util.DateUtils;
import app.util.JsBridge;
import app.util.AssetUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * Event implementation to be used for changes of track list.
 */
public class TrackListChangeEvent extends TrackEvent<TrackListChangeEvent, TextTrackListener> {

	public TrackListChangeEvent(EventType<TrackListChangeEvent> type, Date timestamp, final TextTrackListener track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return "texttrack.list.TrackListChangeEvent{ " +
				super.toString() +
				" }";
	}

	public static final EventFactory<TrackListChangeEvent, TrackList<TextTrackImpl>> eventFactory = new EventFactory<TrackListChangeEvent, TrackList<TextTrackImpl>>() {
		@Override
		public TrackListChangeEvent create(JsBridge jsBridge, EventDescriptor<TrackListChangeEvent, TrackList<TextTrackImpl>> type, JSONObject nativeEvent, TrackList<TextTrackImpl> context) {
			// Unlike the removetrack factory, this one relies on AssetUtils to extract the uid, so
			// missing or malformed uids are handled by that helper rather than by local fallbacks.
			final TextTrackImpl track = context.getTrackByUid(
					AssetUtils.getTrackUid(nativeEvent));

			return new TrackListChangeEvent(type, DateUtils.parseFromJson(nativeEvent), track);
		}
	};

}
