package player.listeners;

import player.events.Event;
import player.events.ParseContext;

/**
 * A marker interface for event listeners
 */
public interface PlayerEventListener extends ParseContext<Event> {
}
