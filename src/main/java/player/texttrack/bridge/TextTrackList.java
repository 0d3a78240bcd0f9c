/*
 * Keeps the player's text track list in step with a JavaScript engine. The constructor hands this
 * object to the engine, builds a TextTrackParser and evaluates a script. After that, the engine
 * calls handleAddTextTrackEvent with each new track's JSON text, and that method parses the track
 * and re-dispatches the same text as an add event. onSelect updates a track's mode and readyState
 * from a change event. Event types come from TrackListEventTypes, and all events go out under the
 * name player.textTracks.
 */
package player.texttrack.bridge;

import android.webkit.JavascriptInterface;

import app.cast.events.EventBridgeBase;
import app.cast.events.EventTarget;
import app.json.wrap.EventData;
import app.track.TrackImpl;
import app.track.TrackList;
import app.util.AssetUtils;
import app.util.JsBridge;
import media.texttrack.TextTrackImpl;
import media.texttrack.TextTrackParser;
import player.events.EventType;
import player.events.ParseContext;
import texttrack.list.event.TrackListEventTypes;
import texttrack.model.TextTrackListener;
import texttrack.model.TrackLoadState;
import texttrack.model.TextTrackMode;
import tracklist.events.TrackEvent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Text track list backed by the JavaScript engine
 */
public class TextTrackList extends TrackList implements Iterable<TextTrackListener> {

    public final TextTrackParser trackListHelper;

    public TextTrackList(EventBridgeBase player, JsBridge engine) {
        super(player);

        engine.callHandler(this, "valsafenJavaTextTracks");
        trackListHelper = new TextTrackParser(engine, player, this);

        // Evaluated only after trackListHelper is assigned, since handleAddTextTrackEvent reads
        // its player, eventHandler and trackCache.
        engine.evaluate("valsafenEventProcessors.attachAddTextTrackProcessor();", JsBridge.NOOP_CALLBACK);
    }

    /**
     * Called from the JavaScript side. The track is parsed before the raw text is dispatched, so
     * listeners of the add event run only after parseTrack has returned.
     */
    @JavascriptInterface
    public TextTrackImpl handleAddTextTrackEvent(String text) {
        TextTrackImpl track = TextTrackParser.parseTrack(trackListHelper.player,
                trackListHelper.eventHandler,
                trackListHelper.trackCache,
                new EventData(text));

        dispatcher.handleEvent(getEventName(), addEvent().getName(), text);
        return track;
    }

    @Override
    public EventType<? extends TrackEvent<?, TextTrackListener>> addEvent() {
        return TrackListEventTypes.addTrackType;
    }

    @Override
    public EventType<? extends TrackEvent<?, TextTrackListener>> removeEvent() {
        return TrackListEventTypes.removeTrackType;
    }

    @Override
    public EventType<? extends TrackEvent<?, TextTrackListener>> selectEvent() {
        return TrackListEventTypes.changeType;
    }

    /**
     * A null track or null data leaves the track untouched; otherwise both values are read from
     * the data's track child.
     */
    @Override
    public void onSelect(TrackImpl t, EventData data) {
        TextTrackImpl track = (TextTrackImpl) t;
        if (track == null || data == null) {
            return;
        }
        //update current track info
        EventData item = AssetUtils.getChild(data, "track");
        TextTrackMode mode = TextTrackMode.fromValue(item.getString("mode"));
        TrackLoadState readyState = TrackLoadState.fromIndex(item.getInt("readyState"));
        // A missing or unknown value keeps the previous one.
        if (mode != null) {
            track.mode = mode;
        }
        if (readyState != null) {
            track.readyState = readyState;
        }
    }

    @Override
    public String getEventName() {
        return "player.textTracks";
    }

    /**
     * Iterates a copy of tracks, so changes to the list during iteration do not affect the loop.
     */
    @Override
    public Iterator<TextTrackListener> iterator() {
        return new ArrayList<TextTrackListener>(tracks).iterator();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TextTrackListImpl{");
        sb.append("trackList=").append(tracks);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
