package texttrack.cue.events;

import cue.events.TextTrackCueEvent;
import player.events.ParseContext;

/**
 * The common delegate required by objects with {@link TextTrackCueEvent}s
 */
public interface CueEventListener extends ParseContext<TextTrackCueEvent> {
}
