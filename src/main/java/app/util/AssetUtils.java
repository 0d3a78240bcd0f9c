package app.util;

import app.json.wrap.EventData;
import media.quality.AudioQualityImpl;
import media.quality.VideoQualityImpl;
import texttrack.cue.ActiveQuality;
import texttrack.cue.CueLayout;

import org.json.JSONObject;

/**
 * Reads the parts of the page's event JSON that tracks, cues and qualities are built from.
 * Tracks and cues are addressed on the page through its mirroring maps, keyed by the object
 * ref id the page sends with them.
 */
public class AssetUtils {

    /**
     * The child object wrapped as event data; a missing child gives an empty one, never null.
     */
    public static EventData getChild(EventData data, String name) {
        return new EventData(data.data.optJSONObject(name));
    }

    /**
     * The child object; a missing child gives an empty one, never null.
     */
    public static JSONObject getChildJson(JSONObject json, String name) {
        JSONObject child = json == null ? null : json.optJSONObject(name);
        return child != null ? child : new JSONObject();
    }

    /**
     * The page expression of the event's track, its uid being the track's object ref id.
     */
    public static String getTrackKey(EventData data) {
        return "valsafenEventProcessors.trackMirroringMap.get(" + getTrackUid(data.data) + ")";
    }

    /**
     * The page expression of a cue, from an object holding the cue's jsObjectRefId.
     */
    public static String getCueKey(JSONObject mapping) {
        return "valsafenEventProcessors.cueMirroringMap.get(" + mapping.optInt("jsObjectRefId", -1) + ")";
    }

    /**
     * The uid of the event's track, -1 when missing.
     */
    public static int getTrackUid(JSONObject event) {
        return getChildJson(event, "track").optInt("uid", -1);
    }

    public static ActiveQuality toQuality(JSONObject json) {
        return new AudioQualityImpl(json.optLong("bandwidth"), json.optString("codecs"), json.optInt("id", -1),
                json.optString("name"), json.optLong("audioSamplingRate"));
    }

    public static CueLayout parseQuality(JSONObject json) {
        return new VideoQualityImpl(json.optLong("bandwidth"), json.optString("codecs"), json.optInt("id", -1),
                json.optString("name"), json.optInt("height"), json.optInt("width"), json.optDouble("frameRate"));
    }
}
