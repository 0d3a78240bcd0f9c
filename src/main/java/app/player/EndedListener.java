/*
 * Handles the ended events that PlayerController registers it for. It casts each event to
 * EndedEvent, so any other event type makes the cast throw.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.EndedEvent;
import player.events.Event;

public class EndedListener implements EventDispatcher {
    public final PlayerController player;

    public EndedListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        EndedEvent evt = (EndedEvent) event;
    }
}
