/*
 * Builds an add-track event from a JSON payload, either reusing a track already in the list or
 * building a new AudioTrack from the payload's "track" object. Reuse is keyed by the asset key
 * from AssetUtils, not by the JSON id or uid. Each track field falls back to a default when absent
 * or mistyped, so a malformed payload still yields a track. A newly built track gets the list's
 * dispatcher as its event source.
 */
package audio.events.tracklist;

import android.util.Log;

import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.listeners.Track;
import texttrack.cue.ActiveQuality;
import app.cast.events.EventBridgeBase;
import app.cast.events.EventDescriptor;
import app.cast.events.EventFactory;
import app.track.TrackList;
import app.track.media.AudioTrack;
import app.track.media.MediaTrack;
import media.quality.list.QualityList;
import app.util.DateUtils;
import app.util.JsBridge;
import app.json.wrap.EventData;
import player.text.builder.helpers.StringBuilderFactory;
import app.util.AssetUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTrackEvent extends TrackEvent<AddTrackEvent, Track<ActiveQuality>> {
	public static final EventFactory<AddTrackEvent, TrackList<MediaTrack<ActiveQuality>>> processor = new EventFactory<AddTrackEvent, TrackList<MediaTrack<ActiveQuality>>>() {
		@Override
		public AddTrackEvent create(JsBridge jsBridge, EventDescriptor<AddTrackEvent, TrackList<MediaTrack<ActiveQuality>>> eventDescriptor, JSONObject json, TrackList<MediaTrack<ActiveQuality>> trackList) {
			EventData eventData = new EventData(json);
			EventBridgeBase eventSource = trackList.dispatcher;
			JSONObject trackJson = eventData.getJsonObject("track");
			// A null result is replaced with an empty object, so every field below takes its
			// default.
			if (trackJson == null) {
				trackJson = new JSONObject();
			}
			Track<ActiveQuality> track = createTrackFromJson(eventData, eventSource, trackJson, jsBridge, trackList);

			Date timestamp = DateUtils.parseFromJson(json);
			return new AddTrackEvent(eventDescriptor, timestamp, track);
		}

		private Track<ActiveQuality> createTrackFromJson(EventData eventData, EventBridgeBase eventSource, JSONObject json, JsBridge jsBridge, TrackList<MediaTrack<ActiveQuality>> trackList) {
			// The key is derived from the whole event data rather than the track object, and it
			// also becomes the name of a newly built AudioTrack.
			String assetName = AssetUtils.getTrackKey(eventData);

			// A track the list already knows is reused instead of being built again.
			AudioTrack existingTrack = (AudioTrack) trackList.getTrackByName(assetName);
			if (existingTrack != null) {
				return existingTrack;
			}

			// enabled defaults to true without logging; kind, id and language log and fall back to
			// "", and uid falls back to -1.
			boolean enabled = json.optBoolean("enabled", true);

			String kind;
			try {
				kind = json.getString("kind");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				kind = "";
			}

			String id;
			try {
				id = json.getString("id");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				id = "";
			}

			int uid;
			try {
				uid = json.getInt("uid");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				uid = -1;
			}

			// optString gives a default without logging when "label" is missing.
			String label = json.optString("label");

			String language;
			try {
				language = json.getString("language");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				language = "";
			}

			// activeQuality stays null when the key is missing or does not hold an object.
			JSONObject activeQualityJson = json.optJSONObject("activeQuality");
			ActiveQuality activeQuality = null;
			if (activeQualityJson != null) {
				activeQuality = AssetUtils.toQuality(activeQualityJson);
			}

			JSONArray qualityListArray;
			try {
				qualityListArray = json.getJSONArray("qualities");
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				qualityListArray = new JSONArray();
			}

			// Every array entry yields a quality; a non-object entry is converted from an empty
			// object rather than skipped, so the list keeps the array's length.
			List<ActiveQuality> qualityArrayList = new ArrayList<>();
			for (int i = 0; i < qualityListArray.length(); i++) {
				JSONObject qualityJson;
				try {
					qualityJson = qualityListArray.getJSONObject(i);
				} catch (JSONException e) {
					Log.e("JSONERROR", "", e);
					qualityJson = new JSONObject();
				}
				ActiveQuality quality = AssetUtils.toQuality(qualityJson);
				qualityArrayList.add(quality);
			}
			QualityList<ActiveQuality> qualityList = new QualityList<>(qualityArrayList);

			// "targetQuality" may hold either a single quality or an array of them.
			JSONObject targetQualityJson = json.optJSONObject("targetQuality");
			JSONArray targetQualityArray = json.optJSONArray("targetQuality");
			QualityList<ActiveQuality> targetQualityList;
			// An object takes precedence, e.g. {"targetQuality":{...}} gives a one-element list.
			if (targetQualityJson != null) {
				ActiveQuality quality = AssetUtils.toQuality(targetQualityJson);
				targetQualityList = new QualityList<>(Collections.singletonList(quality));
			} else if (targetQualityArray != null) {
				List<ActiveQuality> targetQualityArrayList = new ArrayList<>();
				for (int i = 0; i < targetQualityArray.length(); i++) {
					// Unlike the qualities loop, non-object entries are dropped here, so [obj, 5]
					// yields one quality.
					try {
						targetQualityJson = targetQualityArray.getJSONObject(i);
						ActiveQuality quality = AssetUtils.toQuality(targetQualityJson);
						targetQualityArrayList.add(quality);
					} catch (JSONException ignored) {}
				}
				targetQualityList = new QualityList<>(targetQualityArrayList);
			} else {
				// An absent or other-typed targetQuality leaves the list null rather than empty,
				// and the AudioTrack constructor receives it as is.
				targetQualityList = null;
			}

			return new AudioTrack(jsBridge,
				assetName,
				eventSource,
				enabled,
				kind,
				id,
				uid,
				label,
				language,
				activeQuality,
				qualityList,
				targetQualityList
			);
		}
	};

	private AddTrackEvent(EventType<AddTrackEvent> type, Date timestamp, Track<ActiveQuality> track) {
		super(type, timestamp, track);
	}

	@Override
	public String toString() {
		return StringBuilderFactory.join(StringBuilderFactory.create("audio.list.AddTrackEvent{ "), super.toString(), " }");
	}
}
