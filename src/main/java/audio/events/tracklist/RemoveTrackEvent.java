/*
 * Builds a remove-track event by reading "track.uid" from the JSON payload and looking that track
 * up in the given list; no track is built from the payload itself. Missing or malformed parts fall
 * back step by step to empty objects and finally to uid -1.
 */
package audio.events.tracklist;

import android.util.Log;

import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.listeners.Track;
import texttrack.cue.ActiveQuality;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.TrackList;
import app.track.media.MediaTrack;
import app.util.DateUtils;
import app.util.JsBridge;
import player.text.builder.helpers.StringBuilderFactory;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveTrackEvent extends TrackEvent<RemoveTrackEvent, Track<ActiveQuality>> {
	public static final EventFactory<RemoveTrackEvent, TrackList<MediaTrack<ActiveQuality>>> processor = new EventFactory<RemoveTrackEvent, TrackList<MediaTrack<ActiveQuality>>>() {
		@Override
		public RemoveTrackEvent create(JsBridge jsBridge, EventDescriptor<RemoveTrackEvent, TrackList<MediaTrack<ActiveQuality>>> eventDescriptor, JSONObject json, TrackList<MediaTrack<ActiveQuality>> trackList) {
			// The substitute object keeps getJSONObject from a null dereference; the original
			// json, possibly null, still goes to DateUtils below.
			JSONObject eventJson = json != null ? json : new JSONObject();

			JSONObject trackJson;
			try {
				trackJson = eventJson.getJSONObject("track");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				trackJson = new JSONObject();
			}

			if (trackJson == null) {
				trackJson = new JSONObject();
			}

			int trackUid;
			try {
				trackUid = trackJson.getInt("uid");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				// -1 goes to getTrackByUid unchanged, and the event then carries whatever that
				// lookup returns.
				trackUid = -1;
			}

			Date timestamp = DateUtils.parseFromJson(json);
			Track<ActiveQuality> uidTrack = trackList.getTrackByUid(trackUid);
			return new RemoveTrackEvent(eventDescriptor, timestamp, uidTrack);
		}
	};

	private RemoveTrackEvent(EventType<RemoveTrackEvent> type, Date timestamp, Track<ActiveQuality> track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return StringBuilderFactory.join(StringBuilderFactory.create("audio.list.RemoveTrackEvent{ "), super.toString(), " }");
	}
}
