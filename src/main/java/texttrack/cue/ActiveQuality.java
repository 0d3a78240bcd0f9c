/*
 * Extends Quality without adding members, so it exposes only getIndex.
 */
package texttrack.cue;

public interface ActiveQuality extends Quality {

}
