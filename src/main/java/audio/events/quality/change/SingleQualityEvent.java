/*
 * Base for audio events about one quality, held in a final field, plus a helper that reads
 * "quality.id" from JSON and resolves it through the track.
 */
package audio.events.quality.change;

import android.util.Log;

import player.events.EventType;
import audio.events.AudioEvent;
import texttrack.cue.Quality;
import app.track.media.MediaTrack;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SingleQualityEvent<Q extends Quality, E extends SingleQualityEvent> extends AudioEvent<E> {
	public final Q quality;

	public static <Q extends Quality> Q parseQuality(JSONObject json, MediaTrack<Q> track) {
		if (json == null) {
			json = new JSONObject();
		}

		JSONObject qualityIdJson;
		try {
			qualityIdJson = json.getJSONObject("quality");
		} catch (JSONException e) {
			Log.e("JSONERROR", "", e);
			qualityIdJson = new JSONObject();
		}

		if (qualityIdJson == null) {
			qualityIdJson = new JSONObject();
		}

		// -1 remains when "quality" or its "id" is absent or mistyped, e.g. {"quality":{}} looks
		// up id -1.
		int qualityId = -1;
		try {
			qualityId = qualityIdJson.getInt("id");
		} catch (JSONException e) {
			Log.e("JSONERROR", "", e);
		}

		return track.getQualityById(qualityId);
	}

	public SingleQualityEvent(EventType<E> type, Date timestamp, Q quality) {
		super(type, timestamp);
		this.quality = quality;
	}
}
