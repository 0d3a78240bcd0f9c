/*
 * Listener for seek-start events; it keeps the player it was given but never uses it.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.SeekingEvent;
import player.events.Event;

/**
 * Registered under EventTypes.seekingType. It casts the event and stores nothing.
 */
public class SeekingListener implements EventDispatcher {
    public final PlayerController player;

    public SeekingListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        // Any event that is not a SeekingEvent throws ClassCastException here.
        SeekingEvent evt = (SeekingEvent) event;
    }
}
