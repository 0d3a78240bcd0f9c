/*
 * Builds pause events from the page's event JSON through the FACTORY listener, reading the event's
 * date and its currentTime.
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

public class PauseEvent extends BaseEvent<PauseEvent> {


    public static final PlayerListener<PauseEvent> FACTORY = new PlayerListener<PauseEvent>() {

        @Override
        public PauseEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            PlayerController media = (PlayerController) ctx;
            final Date datetime = DateUtils.parseFromJson(data);
            // The date is read from the data as given; null data then becomes an empty object so
            // the time lookup cannot fail.
            if (data == null) data = new JSONObject();
            // optDouble gives 0 when currentTime is missing or not a number, so {} yields a time
            // of 0.
            return new PauseEvent(
                    descriptor,
                    datetime,
                    data.optDouble("currentTime", 0)
            );
        }
    };

    private PauseEvent(
            EventType<PauseEvent> id,
            Date dateTime,
            double currentTime) {
        super(id, dateTime);

    }
}
