/*
 * Track interface parameterized by a Quality subtype, declaring no members beyond those of
 * Identifiable and ParseContext.
 */
package texttrack.listeners;

import audio.events.AudioEvent;
import player.events.ParseContext;
import texttrack.Identifiable;
import texttrack.cue.Quality;

public interface Track<Q extends Quality> extends ParseContext<AudioEvent>, Identifiable {

}
