/*
 * Represents a text track leaving a track list. Instead of parsing a new track, the factory reads
 * the track uid from the payload and looks up the existing track in the list. JSON problems are
 * caught inside the factory: each step logs the error and falls back to a default value.
 */
package texttrack.list.event;

import android.util.Log;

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

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event implementation to be used for track list removetrack events.
 */
public class RemoveTrackEvent extends TrackEvent<RemoveTrackEvent, TextTrackListener> {

	public RemoveTrackEvent(EventType<RemoveTrackEvent> type, Date timestamp, final TextTrackListener track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return "texttrack.list.RemoveTrackEvent{ " +
				super.toString() +
				" }";
	}

	public static final EventFactory<RemoveTrackEvent, TrackList<TextTrackImpl>> eventFactory = new EventFactory<RemoveTrackEvent, TrackList<TextTrackImpl>>() {
		@Override
		public RemoveTrackEvent create(JsBridge jsBridge, EventDescriptor<RemoveTrackEvent, TrackList<TextTrackImpl>> type, JSONObject nativeEvent, TrackList<TextTrackImpl> context) {
			// A null payload is replaced by an empty object, so the lookups below fail with a
			// JSONException rather than a NullPointerException.
			JSONObject event = nativeEvent != null ? nativeEvent : new JSONObject();
			JSONObject nativeTrack;
			try {
				nativeTrack = event.getJSONObject("track");
			}
			catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				nativeTrack = new JSONObject();
			}
			if (nativeTrack == null) {
				nativeTrack = new JSONObject();
			}
			int uid;
			try {
				uid = nativeTrack.getInt("uid");
			}
			catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				uid = -1;
			}
			// The lookup result is cast to TextTrackListener, and the event holds whatever the
			// list returns for that uid.
			return new RemoveTrackEvent(type, DateUtils.parseFromJson(nativeEvent), (TextTrackListener) context.getTrackByUid(uid));
		}
	};

}
