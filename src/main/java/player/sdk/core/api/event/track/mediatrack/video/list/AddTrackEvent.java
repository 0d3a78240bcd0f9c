/*
 * Builds the event raised when a video track is added to a track list. The parser wraps the JSON
 * in EventData, derives a key with AssetUtils.getTrackKey and reuses the list's track under that
 * key. Otherwise it reads the track's fields, qualities and target qualities from the "track"
 * object and constructs a new VideoTrack bound to the list's dispatcher. Missing or malformed
 * fields are logged and replaced by defaults, so one bad field does not abort the event.
 */
package player.sdk.core.api.event.track.mediatrack.video.list;

import android.util.Log;

import app.util.AssetUtils;
import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.listeners.Track;
import texttrack.cue.CueLayout;
import app.cast.events.EventBridgeBase;
import app.cast.events.EventFactory;
import app.track.TrackList;
import app.track.media.MediaTrack;
import app.track.media.VideoTrack;
import media.quality.list.QualityList;
import app.util.DateUtils;
import app.json.wrap.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddTrackEvent
        extends TrackEvent<AddTrackEvent, Track<CueLayout>> {

    /**
     * ctx is the owning TrackList. The bridge is handed on to any VideoTrack built here, and the
     * descriptor becomes the event type.
     */
    public static final EventFactory<AddTrackEvent, TrackList<MediaTrack<CueLayout>>> parser = (bridge, descriptor, data, ctx) -> {
        Track<CueLayout> track;

        EventData eventData = new EventData(data);
        @SuppressWarnings("unchecked")
        TrackList<MediaTrack<CueLayout>> tracklist = ctx;
        @SuppressWarnings("unchecked")
        EventBridgeBase dispatcher = tracklist.dispatcher;

        JSONObject json = eventData.getJsonObject("track");
        // Without a "track" object an empty one is used, so every read below falls back to its
        // default.
        if (json == null) {
            json = new JSONObject();
        }
        String uuid = AssetUtils.getTrackKey(eventData);

        // reuse a track that is already known, otherwise build it from the JSON
        @SuppressWarnings("unchecked")
        VideoTrack serialisedTrack = (VideoTrack) tracklist.getTrackByName(uuid);
        // A track found by key is returned as is, and none of the JSON fields are read for it.
        if(serialisedTrack != null){
            track = serialisedTrack;
        } else {
            // enabled defaults to true when absent. kind, id and language fall back to "" and uid
            // to -1 after their getters throw and the error is logged.
            boolean enabled = json.optBoolean("enabled", true);
            String kind = "";
            try {
                kind = json.getString("kind");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            String id = "";
            try {
                id = json.getString("id");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);

            }
            int uid = -1;
            try {
                uid = json.getInt("uid");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }
            // optString gives "" for a missing label, without logging.
            String label = json.optString("label");
            String language = "";
            try {
                language = json.getString("language");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }

            JSONObject activeQualityJson = json.optJSONObject("activeQuality");
            // activeQuality stays null when the key is missing or is not an object.
            CueLayout activeQuality = activeQualityJson == null ? null : AssetUtils.parseQuality(activeQualityJson);

            // Starts empty, so a missing or non-array "qualities" key yields an empty QualityList.
            JSONArray qualitiesJson = new JSONArray();
            try {
                qualitiesJson = json.getJSONArray("qualities");
            } catch (JSONException e) {
                Log.e("JSONERROR", "", e);
            }

            @SuppressWarnings("unchecked") List<CueLayout> qualityArray = new ArrayList<>();
            for (int i = 0; i < qualitiesJson.length(); i++) {

                // An entry that is not an object is logged and parsed as an empty JSONObject, so
                // the list keeps one quality per index: three entries give three qualities.
                JSONObject cueJson = new JSONObject();
                try {
                    cueJson = qualitiesJson.getJSONObject(i);
                } catch (JSONException e) {
                    Log.e("JSONERROR", "", e);
                }
                @SuppressWarnings("unchecked") CueLayout layout = AssetUtils.parseQuality(cueJson);
                qualityArray.add(layout);
            }
            QualityList<CueLayout> qualities = new QualityList<>(qualityArray);

            // the target quality may be sent as a single object or as an array
            QualityList<CueLayout> targetQualities = null;
            // Both lookups are needed because optJSONObject and optJSONArray each return null for
            // the other shape. The object form wins when both could apply, and with neither
            // present targetQualities stays null rather than an empty list.
            JSONObject targetQualityJson = json.optJSONObject("targetQuality");
            JSONArray targetQualityArrayJson = json.optJSONArray("targetQuality");

            if(targetQualityJson != null){
                // A single object becomes a one-element list.
                @SuppressWarnings("unchecked") List<CueLayout> targetQualityArray = Collections.singletonList(AssetUtils.parseQuality(targetQualityJson));
                targetQualities = new QualityList<>(targetQualityArray);
            } else if(targetQualityArrayJson != null){
                @SuppressWarnings("unchecked") List<CueLayout> targetQualityArray = new ArrayList<>();
                for (int i = 0; i < targetQualityArrayJson.length(); i++) {
                    try {
                        // A non-object entry is skipped here instead of replaced, so an array of
                        // three with one string gives two target qualities.
                        JSONObject cueJson = targetQualityArrayJson.getJSONObject(i);
                        @SuppressWarnings("unchecked") CueLayout layout = AssetUtils.parseQuality(cueJson);
                        targetQualityArray.add(layout);
                    } catch (JSONException ignored) {

                    }
                }
                targetQualities = new QualityList<>(targetQualityArray);
            }
            //noinspection unchecked
            track = new VideoTrack(bridge, uuid, dispatcher, enabled, kind, id, uid, label, language, activeQuality, qualities, targetQualities);
        }
        // The timestamp comes from the raw data, not the EventData wrapper.
        return new AddTrackEvent(descriptor, DateUtils.parseFromJson(data), track);
    };

    private AddTrackEvent(EventType<AddTrackEvent> eventType, Date timeStamp, Track<CueLayout> track) {
        super(eventType, timeStamp, track);
    }


    @Override
    public String toString() {
        return "video.list.AddTrackEvent{ " +
                super.toString() +
                " }";
    }
}
