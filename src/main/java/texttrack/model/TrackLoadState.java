package texttrack.model;

/**
 * Load state of a subtitle track.
 */
public enum TrackLoadState {
  /**
   * The subtitle cues are not yet loaded.
   */
  NONE,

  /**
   * The subtitle cues are in the process of being loaded.
   */
  LOADING,

  /**
   * The subtitle cues have been loaded successfully.
   */
  LOADED,

  /**
   * The subtitle cues couldn't be loaded.
   */
  ERROR;

  /**
   * Maps an ordinal back to a constant, so 2 gives LOADED. Out-of-range input returns null, so the
   * declaration order must not change.
   */
  public static TrackLoadState fromIndex(int idx) {
    if (idx >= 0 && idx < TrackLoadState.values().length) {
      return TrackLoadState.values()[idx];
    }
    return null;
  }
}
