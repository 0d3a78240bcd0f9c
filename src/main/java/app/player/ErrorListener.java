/*
 * Handles the error events that PlayerController registers it for. It casts each event to
 * ErrorEvent and reads the event's error string, so any other event type makes the cast throw.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.ErrorEvent;
import player.events.Event;

public class ErrorListener implements EventDispatcher {
    public final PlayerController player;

    public ErrorListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        ErrorEvent evt = (ErrorEvent) event;

        String error = evt.error;
    }
}
