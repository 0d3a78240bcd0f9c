package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.SeekingEvent;
import player.events.Event;

/**
 * Registered under EventTypes.endedType. It leaves the player state untouched.
 */
public class StopListener implements EventDispatcher {
    public final PlayerController player;

    public StopListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        SeekingEvent evt = (SeekingEvent) event;
    }
}
