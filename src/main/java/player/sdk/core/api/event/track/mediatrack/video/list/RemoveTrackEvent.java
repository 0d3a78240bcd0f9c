/*
 * Builds the event raised when a video track leaves a track list. The parser reads the uid from
 * the payload's "track" object, looks up the matching track in the owning list, and wraps it with
 * the payload's timestamp. No track is built from JSON here, unlike AddTrackEvent.
 */
package player.sdk.core.api.event.track.mediatrack.video.list;

import android.util.Log;

import player.events.EventType;
import tracklist.events.TrackEvent;
import texttrack.listeners.Track;
import texttrack.cue.CueLayout;
import app.cast.events.EventFactory;
import app.track.TrackList;
import app.track.media.MediaTrack;
import app.util.DateUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveTrackEvent
        extends TrackEvent<RemoveTrackEvent, Track<CueLayout>> {

    public static final EventFactory<RemoveTrackEvent, TrackList<MediaTrack<CueLayout>>> parser = (bridge, descriptor, data, ctx) -> {
        @SuppressWarnings("unchecked")
        TrackList<MediaTrack<CueLayout>> tracklist = ctx;
        JSONObject json = data;
        // A null payload is swapped for an empty object, so the lookups below log and fall back
        // instead of throwing. DateUtils still receives the original data.
        if(json == null){
            json = new JSONObject();
        }

        JSONObject jsonTrack = null;
        try {
            jsonTrack = json.getJSONObject("track");
        } catch (JSONException e) {
            Log.e("JSONERROR", "", e);
        }
        if (jsonTrack == null) {
            jsonTrack = new JSONObject();
        }

        // uid stays -1 when missing or not an int, and that value is still passed to
        // getTrackByUid.
        int uid = -1;
        try {
            uid = jsonTrack.getInt("uid");
        } catch (JSONException e) {
            Log.e("JSONERROR", "", e);
        }

        // The event carries whatever the list returns for this uid. Only the uid is taken from the
        // payload to identify the track.
        @SuppressWarnings("unchecked") MediaTrack<CueLayout> track = tracklist.getTrackByUid(uid);

        return new RemoveTrackEvent(descriptor, DateUtils.parseFromJson(data), track);
    };

    private RemoveTrackEvent(EventType<RemoveTrackEvent> eventType, Date timeStamp, Track<CueLayout> track) {
        super(eventType, timeStamp, track);
    }

    @Override
    public String toString() {
        return "video.list.RemoveTrackEvent{ " +
                super.toString() +
                " }";
    }
}
