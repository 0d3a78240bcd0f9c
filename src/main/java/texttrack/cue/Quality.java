package texttrack.cue;

/**
 * Quality of a track.
 */
public interface Quality {
  /**
   * Index of this quality. This interface enforces no range.
   */
  int getIndex();
}
