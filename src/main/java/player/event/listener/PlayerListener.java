package player.event.listener;

import media.events.BaseEvent;
import app.cast.events.EventFactory;
import player.events.ParseContext;

/**
 * Listener that builds events of type E from a PlayerController; it adds nothing to EventFactory beyond
 * fixing the target to PlayerController.
 */
public interface PlayerListener<E extends BaseEvent> extends EventFactory<E, ParseContext> {}
