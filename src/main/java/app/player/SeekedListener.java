/*
 * Listener for seek-completion events; it keeps the player it was given but never uses it.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.SeekedEvent;
import player.events.Event;

/**
 * Registered under EventTypes.seekedType. It casts the event and stores nothing.
 */
public class SeekedListener implements EventDispatcher {
    public final PlayerController player;

    public SeekedListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        // Any event that is not a SeekedEvent throws ClassCastException here.
        SeekedEvent evt = (SeekedEvent) event;
    }
}
