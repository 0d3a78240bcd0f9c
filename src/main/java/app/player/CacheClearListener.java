/*
 * On a source change, empties the track maps of the player's text, audio and video track lists, so
 * entries from the previous source do not carry over.
 */
package app.player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;
import media.events.SourceChangeEvent;
import player.events.Event;

public class CacheClearListener implements EventDispatcher {
    public final PlayerController player;

    public CacheClearListener(PlayerController player) {

        this.player = player;
    }

    @Override
    public void dispatch(Event event, EventData data) {

        SourceChangeEvent evt = (SourceChangeEvent) event;

        player.adsController.trackMap.clear();
        player.trackCache.trackMap.clear();
        player.metadataCache.trackMap.clear();
    }
}
