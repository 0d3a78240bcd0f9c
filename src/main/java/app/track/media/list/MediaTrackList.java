/*
 * Shared list for audio and video tracks: it applies select events by setting a track's enabled
 * flag, and it iterates over a copy of the tracks.
 */
package app.track.media.list;

import app.cast.events.EventBridgeBase;
import app.json.wrap.EventData;
import app.track.TrackList;
import app.track.media.MediaTrack;
import app.util.AssetUtils;
import player.events.ParseContext;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MediaTrackList extends TrackList<MediaTrack<?>> implements Iterable<MediaTrack<?>> {

    public MediaTrackList(EventBridgeBase eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public void onSelect(MediaTrack<?> track, EventData data) {
        // A select event with no track or no data changes nothing.
        if (track == null || data == null) {
            return;
        }
        // The enabled flag is read from the nested "track" object of the event data
        EventData audioTrackData = AssetUtils.getChild(data, "track");
        // If the key is absent, enabled keeps its value; if the value is not a boolean, the error
        // is logged and the track becomes disabled.
        if (audioTrackData.data.has("enabled")) {
            boolean enabled;
            try {
                enabled = audioTrackData.data.getBoolean("enabled");
            } catch (JSONException e) {
                audioTrackData.logError(e);
                enabled = false;
            }
            track.enabled = enabled;
        }
    }

    @Override
    public Iterator<MediaTrack<?>> iterator() {
        // Iterating a snapshot means tracks added or removed during a loop do not affect that
        // loop.
        return new ArrayList<>(tracks).iterator();
    }
}
