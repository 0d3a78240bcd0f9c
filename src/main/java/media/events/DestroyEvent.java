/*
 * Creates a DestroyEvent via FACTORY without reading the payload at all.
 */
package media.events;

import java.util.Date;

import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import player.event.listener.PlayerListener;
import app.player.PlayerController;
import app.util.JsBridge;
import player.events.EventType;
import player.events.ParseContext;

public class DestroyEvent extends BaseEvent<DestroyEvent> {


    public static final PlayerListener<DestroyEvent> FACTORY = new PlayerListener<DestroyEvent>() {

        @Override
        public DestroyEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // Throws ClassCastException unless ctx is a PlayerController or null.
            PlayerController media = (PlayerController) ctx;
            // The timestamp is the local clock at the moment create runs, not a value from data,
            // so data may be null here.
            return new DestroyEvent(descriptor, new Date());
        }
    };

    private DestroyEvent(
            EventType<DestroyEvent> id,
            Date dateTime) {
        super(id, dateTime);
    }
}
