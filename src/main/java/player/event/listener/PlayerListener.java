package player.event.listener;

import media.events.BaseEvent;
import app.cast.events.EventFactory;
import media.player.sdk.internal.player.JsPlayer;

/**
 * Listener that builds events of type E from a JsPlayer; it adds nothing to EventFactory beyond
 * fixing the target to JsPlayer.
 */
public interface PlayerListener<E extends BaseEvent> extends EventFactory<E, JsPlayer> {}
