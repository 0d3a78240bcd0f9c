package player.state;

/**
 * Enumeration of {@code HTMLMediaElement} ready states.
 * Possible values:
 *
 * HAVE_NOTHING
 * HAVE_METADATA
 * HAVE_CURRENT_DATA
 * HAVE_FUTURE_DATA
 * HAVE_ENOUGH_DATA
 */
public enum ReadyState {
  /**
   * Value 0
   * No information regarding the media resource is available.
   * No data for the current playback position is available.
   */
  HAVE_NOTHING,

  /**
   * Value 1
   *
   *  Enough of the resource has been obtained that the duration of the resource is available.
   *  No data for the current playback position is available.
   */
  HAVE_METADATA,

  /**
   * Value 2
   *  Data for the current playback position is available.
   *  Data for the immediately following playback position is not available.
   *  (Not yet reached or EOS) this should either happen close to the end of media data, or when seeking
   */
  HAVE_CURRENT_DATA,

  /**
   * Value 3
   *  Data for the current playback position, as well as for at least a little bit of time after the current playback position, is available.
   *  At least two frames of video are available.
   *  When in this state you can actively start playing.
   */
  HAVE_FUTURE_DATA,

  /**
   * Value 4
   * Enough data is available — and the download rate is high enough — that the media can be played through to the end without interruption.
   *
   * The following events occur: canplay and canplaythrough.
   */
  HAVE_ENOUGH_DATA
}
