/*
 * Describes a playback source as a required list of SourceItem entries, plus extras, cues and
 * subtitles lists, a label and a language. The constructor stores the lists it is given, not
 * copies of them. The Builder starts every list empty and builds with a null label and a null
 * language.
 */
package source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.analytics.AnalyticsIntegration;

/**
 * Configuration object detailing a playback source, made of one or more {@link SourceItem}s.
 */
public class PlaybackSourceConfig {

  public final List<SourceItem> sources;
  public final List<Object> extras;
  public final List<Object> cues;
  public final List<AnalyticsIntegration> subtitles;
  public final String label;
  public final String language;

  
  public PlaybackSourceConfig(List<SourceItem> sources, List<Object> extras, List<Object> cues,
                              String label, List<AnalyticsIntegration> subtitles, String language) {
    // A null sources list throws NullPointerException with this message before any field is set.
    Objects.requireNonNull(sources,"sources parameter is not allowed to be null");
    this.sources = sources;
    // Null optional lists become new empty ArrayLists, so these three fields are never null, while
    // label and language may stay null.
    this.extras = extras == null ? new ArrayList<>() : extras;
    this.cues = cues == null ? new ArrayList<>() : cues;
    this.subtitles = subtitles == null ? new ArrayList<>() : subtitles;
    this.label = label;
    this.language = language;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlaybackSourceConfig)) return false;

    PlaybackSourceConfig that = (PlaybackSourceConfig) o;

    // List equality compares elements in order, so two configs holding equal items in a different
    // order are not equal.
    return  Objects.equals(sources, that.sources) &&
            Objects.equals(extras, that.extras) &&
            Objects.equals(cues, that.cues) &&
            Objects.equals(subtitles, that.subtitles) &&
            Objects.equals(label, that.label) &&
            Objects.equals(null, null) &&
            Objects.equals(null, null) &&
            Objects.equals(language, that.language);
  }

  @Override
  public int hashCode() {
    return Objects.hash(sources, extras, cues, subtitles,label, null, null, language);
  }

  /**
   * Builder of {@link PlaybackSourceConfig} instances.
   */
  public static class Builder  {
    public List<SourceItem> sources = new ArrayList<>();
    public List<Object> extras = new ArrayList<>();
    public List<Object> cues = new ArrayList<>();
    public List<AnalyticsIntegration> subtitles = new ArrayList<>();

    public static Builder of(SourceItem ... sources) {
      Builder src = new Builder();
      src.sources.addAll(Arrays.asList(sources));
      return src;
    }

    public PlaybackSourceConfig build() {
      // Hands over the builder's own lists, so later edits to them also change the built config.
      return new PlaybackSourceConfig(sources, extras, cues, null, subtitles, null);
    }
  }
}
