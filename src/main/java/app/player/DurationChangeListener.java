/*
 * Listener that casts each dispatched event to DurationEvent and reads its duration as a double;
 * the value is discarded, so the held player is never touched.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.DurationEvent;
import player.events.Event;

public class DurationChangeListener implements EventDispatcher {
    public final PlayerController player;

    public DurationChangeListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        // Registered for durationChange events. Any other event type fails this cast.
        DurationEvent evt = (DurationEvent) event;

        evt.duration.doubleValue();
    }
}
