package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.RateChangeEvent;
import player.events.Event;

/**
 * Registered under EventTypes.pauseType. It sets ready back to true.
 */
public class PlayListener implements EventDispatcher {
    public final PlayerController player;

    public PlayListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        RateChangeEvent evt = (RateChangeEvent) event;

        player.ready = true;
    }
}
