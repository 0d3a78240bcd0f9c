package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.SeekingEvent2;
import player.events.Event;

/**
 * Registered under EventTypes.seekingType. It casts the event and stores nothing.
 */
public class EndedListener implements EventDispatcher {
    public final PlayerController player;

    public EndedListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        SeekingEvent2 evt = (SeekingEvent2) event;
    }
}
