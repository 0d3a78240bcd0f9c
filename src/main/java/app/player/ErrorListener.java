package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.SeekedEvent2;
import player.events.Event;

/**
 * Registered under EventTypes.seekedType. It casts the event and stores nothing.
 */
public class ErrorListener implements EventDispatcher {
    public final PlayerController player;

    public ErrorListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        SeekedEvent2 evt = (SeekedEvent2) event;
    }
}
