package player.state;

import media.events.BaseEvent;
import player.events.ParseContext;

/**
 * The common delegate required by objects with player {@link BaseEvent}s
 */
public interface TrackEventListener extends ParseContext<BaseEvent> {
}
