package player.ads;

/**
 * The field is mutable. PlayerConfig creates default instances with enabled false.
 */
public class PlaybackFlags {
  public boolean enabled;

  public PlaybackFlags(boolean enabled) {
    this.enabled = enabled;
  }
}
