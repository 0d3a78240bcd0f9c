/*
 * Represents a text track being added to a track list. The factory wraps the native payload in
 * EventData and has TextTrackParser build the track from it, passing the list and its dispatcher.
 * It then stores that track and the payload timestamp through TrackEvent. TrackListEventTypes
 * registers this factory under "addtrack".
 */
package texttrack.list.event;

import player.events.Event;
import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.model.TextTrackListener;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.TrackList;
import media.texttrack.TextTrackParser;
import media.texttrack.TextTrackImpl;
import player.texttrack.bridge.TextTrackList;
import app.util.DateUtils;
import app.util.JsBridge;
import app.json.wrap.EventData;

import java.util.Date;

import org.json.JSONObject;

/**
 * Event implementation to be used for track list addtrack events.
 */
public class AddTrackEvent extends TrackEvent<AddTrackEvent, TextTrackListener> {

	public AddTrackEvent(EventType<AddTrackEvent> type, Date timestamp, final TextTrackListener track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return "texttrack.list.AddTrackEvent{ " +
				super.toString() +
				" }";
	}

	public static final EventFactory<AddTrackEvent, TrackList<TextTrackImpl>> eventFactory = new EventFactory<AddTrackEvent, TrackList<TextTrackImpl>>() {
		@Override
		public AddTrackEvent create(JsBridge jsBridge, EventDescriptor<AddTrackEvent, TrackList<TextTrackImpl>> type, JSONObject nativeEvent, TrackList<TextTrackImpl> context) {
			final EventData wrapper = new EventData(nativeEvent);
			// Because of the cast, the context must be a TextTrackList; any other TrackList
			// implementation makes create throw ClassCastException before parsing starts.
			final TextTrackImpl track = TextTrackParser.parseTrack(
					jsBridge,
					((TextTrackList) context).dispatcher,
					context,
					wrapper);

			return new AddTrackEvent(type, DateUtils.parseFromJson(nativeEvent), track);
		}
	};

}
