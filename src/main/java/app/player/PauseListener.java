/*
 * On a pause event, sets the player's ready flag to true. The flag starts true, and PlayListener
 * sets it back to false on play.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.PauseEvent;
import player.events.Event;

public class PauseListener implements EventDispatcher {
    public final PlayerController player;

    public PauseListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        PauseEvent evt = (PauseEvent) event;

        player.ready = true;
    }
}
