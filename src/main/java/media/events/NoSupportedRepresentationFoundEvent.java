/*
 * Builds a NoSupportedRepresentationFoundEvent from a player's JSON payload through the static
 * FACTORY. No field is read beyond what DateUtils.parseFromJson takes for the timestamp, so the
 * event holds only its descriptor and that timestamp.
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

public class NoSupportedRepresentationFoundEvent extends BaseEvent<NoSupportedRepresentationFoundEvent> {

    public static final PlayerListener<NoSupportedRepresentationFoundEvent> FACTORY = new PlayerListener<NoSupportedRepresentationFoundEvent>() {

        @Override
        public NoSupportedRepresentationFoundEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            // ctx must be null or a PlayerController, or this cast throws ClassCastException.
            PlayerController media = (PlayerController) ctx;
            // The new object is discarded, so data stays null and parseFromJson receives it
            // unchanged.
            if (data == null) new JSONObject();
            // descriptor is passed where an EventType is expected, so it serves as the event's
            // type.
            return new NoSupportedRepresentationFoundEvent(descriptor, DateUtils.parseFromJson(data));
        }

    };

    private NoSupportedRepresentationFoundEvent(EventType<NoSupportedRepresentationFoundEvent> id, Date dateTime) {
        super(id, dateTime);
    }
}
