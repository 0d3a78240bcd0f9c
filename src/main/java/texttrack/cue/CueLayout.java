/*
 * Quality subtype with no extra members; implementers supply only getIndex.
 */
package texttrack.cue;

public interface CueLayout extends Quality {

}
