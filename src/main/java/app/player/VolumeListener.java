/*
 * On each volume change event, copies the event's volume into PlayerController.volume. This keeps
 * the field in step after the single initial read done by VolumeCallback.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.VolumeChangeEvent;
import player.events.Event;

public class VolumeListener implements EventDispatcher {
    public final PlayerController player;

    public VolumeListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        VolumeChangeEvent evt = (VolumeChangeEvent) event;

        player.volume = evt.volume;
    }
}
