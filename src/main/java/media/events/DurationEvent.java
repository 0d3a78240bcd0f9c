/*
 * Builds a DurationEvent via FACTORY, whose public duration comes from the payload's duration key.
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

public class DurationEvent extends BaseEvent<DurationEvent> {


    public static final PlayerListener<DurationEvent> FACTORY = new PlayerListener<DurationEvent>() {

        @Override
        public DurationEvent create(JsBridge bridge, EventDescriptor descriptor, JSONObject data, ParseContext ctx) {
            PlayerController media = (PlayerController) ctx;
            // The timestamp comes from the raw argument, before the null substitution.
            final Date datetime = DateUtils.parseFromJson(data);
            if (data == null) data = new JSONObject();
            return new DurationEvent(
                    descriptor,
                    datetime,
                    data.optDouble("duration")
            );
        }

    };

    /**
     * Boxed from a primitive in create, so it is never null; NaN marks an absent value.
     */
    public final Double duration;

    private DurationEvent(
            EventType<DurationEvent> id,
            Date dateTime,
            Double duration) {
        super(id, dateTime);
        this.duration = duration;
    }
}
