package player;

import java.util.ArrayList;
import java.util.List;
import player.ads.AdBreakPolicy;
import player.ads.PlaybackFlags;
import player.ads.PlaybackOptions;
import app.analytics.AnalyticsIntegration;
import player.cast.CastMode;
import app.player.playlist.PlaylistEntry;

/**
 * Configuration of a player.
 */
public class PlayerConfig {
  /**
   * Whether the player should attempt to start playback automatically.
   */
  public final boolean autoplay;

  /**
   * Whether the player should loop the playback of a source.
   */
  public final boolean loop;

  /**
   * Whether the player controls should be hidden.
   */
  public final boolean chromeless;

  /**
   * Cast mode, {@link CastMode#MANUAL} when none is given.
   */
  public final CastMode castMode;

  /**
   * The sources of the player.
   */
  public final List<String> sources = new ArrayList<String>();

  /**
   * The text tracks of the player.
   */
  public final List<String> cues = new ArrayList<String>();

  /**
   * Extra entries of the player.
   */
  public final List<String> extras = new ArrayList<String>();

  /**
   * The ad breaks of the player.
   */
  public final List<AnalyticsIntegration> adBreaks = new ArrayList<AnalyticsIntegration>();

  /**
   * The ads configuration; ads are enabled with the midroll-and-postroll policy unless given otherwise.
   */
  public final PlaybackOptions adsConfig;

  /**
   * The analytics configuration.
   */
  public final app.player.config.PlayerConfig analytics;

  /**
   * The playback rate of the player.
   */
  public final Double playbackRate;

  /**
   * Whether the player should start in fullscreen.
   */
  public final Boolean fullscreen;

  /**
   * The playlists source options
   */
  public final PlaylistEntry sourceOptions;

  /**
   * @param loop           whether the player should loop this video
   * @param chromeless     whether the player should hide playback controls
   * @param sources        the sources of the player
   * @param cues           the text tracks of the player
   * @param extras         extra entries of the player
   * @param enableAds      whether default ad options are created when the ads configuration has none
   * @param adBreaks       the ad breaks of the player
   * @param adsConfig      the ads configuration
   * @param analyticsCfg   the analytics configuration
   * @param castMode       the cast mode
   * @param playbackRate   playback rate of the player
   * @param autoplay       whether the player should attempt to start playback automatically
   * @param fullscreen     whether the player should start in fullscreen
   * @param sourceOptions  the playlists source options
   */
  public PlayerConfig(boolean loop,
                      boolean chromeless,
                      List<String> sources,
                      List<String> cues,
                      List<String> extras,
                      boolean enableAds,
                      List<AnalyticsIntegration> adBreaks,
                      PlaybackOptions adsConfig,
                      app.player.config.PlayerConfig analyticsCfg,
                      CastMode castMode,
                      Double playbackRate,
                      boolean autoplay,
                      Boolean fullscreen,
                      PlaylistEntry sourceOptions) {
    // A null castMode falls back to MANUAL. A null list leaves its field list empty, never null.
    // Given lists are copied into lists this config owns, so later changes to the caller's lists
    // do not show here.
    this.autoplay = autoplay;
    this.loop = loop;
    this.chromeless = chromeless;
    this.castMode = castMode != null ? castMode : CastMode.MANUAL;
    if (sources != null) {
      this.sources.addAll(sources);
    }
    if (cues != null) {
      this.cues.addAll(cues);
    }
    if (extras != null) {
      this.extras.addAll(extras);
    }
    if (adBreaks != null) {
      this.adBreaks.addAll(adBreaks);
    }
    // Defaults when no ads configuration is given: ads enabled with MIDROLL_AND_POSTROLL. Options
    // are PlaybackFlags(false) if enableAds is true, otherwise null.
    AdBreakPolicy policy = AdBreakPolicy.MIDROLL_AND_POSTROLL;
    boolean adsEnabled = true;
    PlaybackFlags adsOptions = null;
    if (adsConfig != null) {
      // A null policy keeps the default. The enabled flag is taken as given, so a given config
      // with enabled false turns ads off even when enableAds is true.
      policy = adsConfig.policy != null ? adsConfig.policy : policy;
      adsEnabled = adsConfig.enabled;
      // enableAds only matters when the given config has no options of its own.
      adsOptions = adsConfig.options != null ? adsConfig.options : enableAds ? new PlaybackFlags(false) : null;
    } else {
      adsOptions = enableAds ? new PlaybackFlags(false) : null;
    }
    // This is always a new instance, never the caller's, so adsConfig is never null. For example,
    // a null adsConfig with enableAds false gives (true, MIDROLL_AND_POSTROLL, null).
    this.adsConfig = new PlaybackOptions(adsEnabled, policy, adsOptions);
    this.analytics = analyticsCfg;
    this.playbackRate = playbackRate;
    this.fullscreen = fullscreen;
    this.sourceOptions = sourceOptions;
  }
}
