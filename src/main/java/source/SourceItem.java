/*
 * Holds one playback source: a required src string, a DrmConfig in config, a SourceType, a
 * duration, live and autoplay flags, an AdBase in drm, a title and a poster. Only src is checked
 * for null, and equals and hashCode use the same nine fields.
 */
package source;

import java.util.Objects;

import app.ads.AdBase;
import app.drm.DrmConfig;

/**
 * <p>A single source of a {@link PlaybackSourceConfig}.</p>
 */
public class SourceItem {
  public final String src;
  public final DrmConfig config;
  public final SourceType type;
  public final Double duration;
  public final boolean live;
  public final AdBase drm;
  public final Boolean autoPlay;
  public final String title;
  public final Boolean poster;

  public SourceItem(String src, DrmConfig config, SourceType type, Double duration,
                     boolean live,boolean autoplay, AdBase drm,
                     Boolean poster, String title, Boolean adsSource) {
    Objects.requireNonNull(src, "The src parameter can not be null");
    this.src = src;
    this.config = config;
    this.type = type;
    this.duration = duration;
    this.live = live;
    this.drm = drm;
    // The primitive autoplay argument is boxed here, so autoPlay is never null even though its
    // type is Boolean.
    this.autoPlay = autoplay;
    this.title = title;
    this.poster = poster;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SourceItem)) return false;

    SourceItem that = (SourceItem) o;

    // src needs no null check because the constructor rejects null, and the enum type field
    // compares with ==.
    return live == that.live &&
            src.equals(that.src) &&
            Objects.equals(config, that.config) &&
            type == that.type &&
            Objects.equals(duration, that.duration) &&
            Objects.equals(drm, that.drm) &&
            Objects.equals(autoPlay, that.autoPlay) &&
            Objects.equals(title, that.title) &&
            Objects.equals(poster, that.poster);
  }

  @Override
  public int hashCode() {
    return Objects.hash(src, config, type, duration, live, drm,autoPlay, title,poster);
  }
}
