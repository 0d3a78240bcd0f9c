package player.ads;

/**
 * The field is mutable. PlayerConfig creates default instances with disabled false, ads on.
 */
public class PlaybackFlags {
  public boolean disabled;

  public PlaybackFlags(boolean disabled) {
    this.disabled = disabled;
  }
}
