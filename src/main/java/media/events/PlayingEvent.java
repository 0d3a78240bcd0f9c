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

public class PlayingEvent extends BaseEvent<PlayingEvent> {

    public static final PlayerListener<PlayingEvent> FACTORY = new PlayerListener<PlayingEvent>() {

        @Override
        public PlayingEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            PlayerController media = (PlayerController) ctx;
            // The new object is discarded, so data stays null and parseFromJson receives it
            // unchanged.
            if (data == null) new JSONObject();
            return new PlayingEvent(descriptor, DateUtils.parseFromJson(data));
        }

    };

    private PlayingEvent(EventType<PlayingEvent> id, Date dateTime) {
        super(id, dateTime);
    }
}
