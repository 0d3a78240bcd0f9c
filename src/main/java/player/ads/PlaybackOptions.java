/*
 * Mutable ads settings holding the enabled switch, the ad break policy and playback flags;
 * PlayerConfig may leave the flags null.
 */
package player.ads;

/**
 * Ads configuration of the player.
 */
public class PlaybackOptions {
  public boolean enabled;
  public AdBreakPolicy policy;
  public PlaybackFlags options;

  public PlaybackOptions(boolean enabled, AdBreakPolicy policy, PlaybackFlags options) {
    this.enabled = enabled;
    this.policy = policy;
    this.options = options;
  }
}
