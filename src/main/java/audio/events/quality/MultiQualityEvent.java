/*
 * Event carrying a list of qualities, each resolved by id against a media track from a JSON
 * payload's "qualities" array. parseQualities tolerates missing or malformed input by yielding a
 * shorter or empty list. The constructor exposes the first entry as the parent's single quality,
 * or null when the list is empty.
 */
package audio.events.quality;

import android.util.Log;

import player.events.EventType;
import audio.events.quality.change.SingleQualityEvent;
import texttrack.cue.Quality;
import app.track.media.MediaTrack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiQualityEvent<Q extends Quality> extends SingleQualityEvent<Q, MultiQualityEvent<Q>> {
	public List<Q> qualities;

	public static <Q extends Quality> List<Q> parseQualities(JSONObject json, MediaTrack<Q> track) {
		// A null payload becomes an empty object, so the lookup below logs a JSONException and
		// falls back to an empty array.
		if (json == null) {
			json = new JSONObject();
		}

		JSONArray array;
		try {
			array = json.getJSONArray("qualities");
		} catch (JSONException e) {
			Log.e("JSONERROR", "", e);
			array = new JSONArray();
		}
		if (array == null) {
			array = new JSONArray();
		}

		List<Q> qualities = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject qualityIdJson;
			try {
				qualityIdJson = array.getJSONObject(i);
			} catch (JSONException e) {
				Log.e("JSONERROR", "", e);
				// A non-object entry becomes an empty object, which has no id and is then skipped
				// below.
				qualityIdJson = new JSONObject();
			}

			// Entries without an id are skipped.
			try {
				qualities.add(track.getQualityById(qualityIdJson.getInt("id")));
			} catch (JSONException ignored) {
			}
		}

		return qualities;
	}

	public MultiQualityEvent(EventType<MultiQualityEvent<Q>> type, Date timestamp, List<Q> qualities) {
		// Example: qualities [a, b] gives quality a, and an empty list gives null; a null list
		// would throw here.
		super(type, timestamp, qualities.size() > 0 ? qualities.get(0) : null);
		this.qualities = qualities;
	}
}
