/*
 * Builds load-start events from the page's event JSON through the FACTORY listener; only the date
 * is read, and the data goes to the date parser without a null check.
 */
package media.events;

import java.util.Date;

import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import player.event.listener.PlayerListener;
import app.player.PlayerController;
import app.util.DateUtils;
import app.util.JsBridge;
import player.events.EventType;
import player.events.ParseContext;

public class LoadStartEvent extends BaseEvent<LoadStartEvent> {


    public static final PlayerListener<LoadStartEvent> FACTORY = new PlayerListener<LoadStartEvent>() {

        @Override
        public LoadStartEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // The context must be a PlayerController, or the cast throws.
            PlayerController media = (PlayerController) ctx;
            return new LoadStartEvent(descriptor, DateUtils.parseFromJson(data));
        }
    };

    private LoadStartEvent(
            EventType<LoadStartEvent> id,
            Date dateTime
    ) {
        super(id, dateTime);
    }
}
