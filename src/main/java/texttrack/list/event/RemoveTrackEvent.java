package texttrack.list.event;

import android.util.Log;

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

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event implementation to be used for track list removetrack events.
 */
public class RemoveTrackEvent extends TrackEvent<RemoveTrackEvent, TextTrack> {

	public RemoveTrackEvent(EventType<RemoveTrackEvent> type, Date timestamp, final TextTrack track) {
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
		public Event create(JsBridge jsBridge, EventDescriptor<RemoveTrackEvent, TrackList<TextTrackImpl>> type, JSONObject nativeEvent, TrackList<TextTrackImpl> context) {
			// A null payload becomes an empty object so the lookups below fail through the catch
			// branches.
			JSONObject event = nativeEvent != null ? nativeEvent : new JSONObject();
			JSONObject nativeTrack;
			try {
				nativeTrack = event.getJSONObject("track");
			}
			catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				nativeTrack = new JSONObject();
			}
			// Covers a JSON library that returns null instead of throwing for the track object.
			if (nativeTrack == null) {
				nativeTrack = new JSONObject();
			}
			int uid;
			try {
				uid = nativeTrack.getInt("uid");
			}
			catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				// With a missing uid the lookup uses -1, and the event track is whatever
				// getTrackByUid returns for that.
				uid = -1;
			}
			// The removed track is found in the list by uid, so it must still be in the list when
			// this runs.
			return new RemoveTrackEvent(type, DateUtils.parseFromJson(nativeEvent), (TextTrack) context.getTrackByUid(uid));
		}
	};

}
