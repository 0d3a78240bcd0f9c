/*
 * Registered by PlayerController for ready state changes. It casts each event to
 * ReadyStateChangeEvent and reads its readyState, which is separate from the ready flag that the
 * play and pause listeners maintain.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.ReadyStateChangeEvent;
import player.events.Event;
import player.state.ReadyState;

public class ReadyStateChangeListener implements EventDispatcher {
    public final PlayerController player;

    public ReadyStateChangeListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        ReadyStateChangeEvent evt = (ReadyStateChangeEvent) event;

        ReadyState readyState = evt.readyState;
    }
}
