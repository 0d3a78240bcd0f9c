/*
 * Listener for the list's select event: it casts the event to a TrackEvent and passes both its
 * track and the event data to the concrete list's onSelect.
 */
package app.track;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import tracklist.events.TrackEvent;
import player.events.Event;

public class TrackSelectHandler implements EventDispatcher {

    public final TrackList trackList;

    public TrackSelectHandler(TrackList trackList) {
        this.trackList = trackList;
    }

    @Override
    public void dispatch(Event event, EventData data) {
        TrackEvent<?, TrackImpl> changeTrackEvent = (TrackEvent<?, TrackImpl>) event;
        trackList.onSelect(changeTrackEvent.track, data);
    }
}
