package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.RateChangeEvent2;
import player.events.Event;

/**
 * Registered under EventTypes.rateChangeType. The rate is read as a primitive double and not
 * stored.
 */
public class RateListener implements EventDispatcher {
    public final PlayerController player;

    public RateListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        RateChangeEvent2 evt = (RateChangeEvent2) event;

        double playbackRate = evt.playbackRate;
    }
}
