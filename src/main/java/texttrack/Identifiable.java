package texttrack;

import audio.events.AudioEvent;
import player.events.ParseContext;

/**
 * Interface required by objects that are identifiable.
 */
public interface Identifiable  extends ParseContext<AudioEvent> {

}
