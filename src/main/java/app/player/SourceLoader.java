package app.player;

import player.state.ValueCallback2;
import source.PlaybackSourceConfig;

/**
 * One step in the chain walked by PlayerController.runLoaders. The handler must be called, or the
 * source is never set.
 */
public interface SourceLoader {

    /**
     * Processes the given source and passes the resulting source to the handler.
     */
    void load(final PlaybackSourceConfig config, ValueCallback2<PlaybackSourceConfig> handler);
}
