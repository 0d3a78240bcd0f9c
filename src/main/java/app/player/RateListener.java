/*
 * Handles the rate change events that PlayerController registers it for. It casts each event to
 * RateChangeEvent and reads its playbackRate, so any other event type makes the cast throw.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.RateChangeEvent;
import player.events.Event;

public class RateListener implements EventDispatcher {
    public final PlayerController player;

    public RateListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        RateChangeEvent evt = (RateChangeEvent) event;

        double playbackRate = evt.playbackRate;
    }
}
