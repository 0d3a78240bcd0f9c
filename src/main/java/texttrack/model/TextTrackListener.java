/*
 * Identifiable subtype with no members of its own, so it is a ParseContext for AudioEvent.
 */
package texttrack.model;

import texttrack.Identifiable;

public interface TextTrackListener extends Identifiable {

}
