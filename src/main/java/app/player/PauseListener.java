package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.StalledEvent;
import player.events.Event;

/**
 * Registered under EventTypes.playType. It clears ready until a pause event sets it again.
 */
public class PauseListener implements EventDispatcher {
    public final PlayerController player;

    public PauseListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        StalledEvent evt = (StalledEvent) event;
        player.ready = false;
    }
}
