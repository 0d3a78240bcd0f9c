/*
 * Builds a track-list change event that identifies the affected track by uid. AssetUtils extracts
 * the uid from the payload, the track list resolves it, and the result goes with the parsed
 * timestamp to the private constructor. No JSON is read here directly, so fallback for malformed
 * input lies within those helpers.
 */
package audio.events.tracklist;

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
import app.util.AssetUtils;

import java.util.Date;

import org.json.JSONObject;

public class TrackListChangeEvent extends TrackEvent<TrackListChangeEvent, Track<ActiveQuality>> {
	/**
	 * Public so TrackListEvents can register it under the "change" key.
	 */
	public static final EventFactory<TrackListChangeEvent, TrackList<MediaTrack<ActiveQuality>>> processor = new EventFactory<TrackListChangeEvent, TrackList<MediaTrack<ActiveQuality>>>() {
		@Override
		public TrackListChangeEvent create(JsBridge jsBridge, EventDescriptor<TrackListChangeEvent, TrackList<MediaTrack<ActiveQuality>>> eventDescriptor, JSONObject json, TrackList<MediaTrack<ActiveQuality>> trackList) {
			Date timestamp = DateUtils.parseFromJson(json);
			int trackUid = AssetUtils.getTrackUid(json);
			Track<ActiveQuality> uidTrack = trackList.getTrackByUid(trackUid);
			return new TrackListChangeEvent(eventDescriptor, timestamp, uidTrack);
		}
	};

	private TrackListChangeEvent(EventType<TrackListChangeEvent> type, Date timestamp, Track<ActiveQuality> track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		// Text is the class tag, then the parent's toString, then " }".
		return StringBuilderFactory.join(
			StringBuilderFactory.create("audio.list.TrackListChangeEvent{ "),
			super.toString(),
			" }"
		);
	}
}
