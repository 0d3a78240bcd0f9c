package media.events;

import java.util.Date;

import org.json.JSONObject;

import app.cast.events.EventDescriptor;
import player.event.listener.PlayerListener;
import app.player.PlayerController;
import app.util.JsBridge;
import player.events.EventType;
import player.events.ParseContext;

public class StartEvent extends BaseEvent<StartEvent> {


    public static final PlayerListener<StartEvent> FACTORY = new PlayerListener<StartEvent>() {

        // The incoming data is ignored and the timestamp is the local time of creation, not one
        // parsed from the payload.
        @Override
        public StartEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            PlayerController media = (PlayerController) ctx;
            return new StartEvent(descriptor, new Date());
        }
    };

    private StartEvent(
            EventType<StartEvent> id,
            Date dateTime) {
        super(id, dateTime);
    }
}
