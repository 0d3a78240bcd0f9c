/*
 * On a play event, sets the player's ready flag to false. After a play, the flag stays false until
 * the next pause event reaches PauseListener.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.PlayEvent;
import player.events.Event;

public class PlayListener implements EventDispatcher {
    public final PlayerController player;

    public PlayListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        PlayEvent evt = (PlayEvent) event;
        player.ready = false;
    }
}
