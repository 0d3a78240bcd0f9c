/*
 * Video quality record that adds height, width and frame rate to the shared quality fields, while
 * equality still compares only the id through the parent.
 */
package media.quality;

import texttrack.cue.CueLayout;

public class VideoQualityImpl extends QualityImpl implements CueLayout {
  public int height;
  public int width;
  public double frameRate;

  public VideoQualityImpl(long bandwidth, String codecs, int id, String name, int height, int width, double frameRate) {
    super(bandwidth, codecs, id, name );
    this.height = height;
    this.width = width;
    this.frameRate = frameRate;
  }

  @Override
  public String toString() {
    // Prints the video-specific fields first, then the inherited ones.
    return "VideoQualityImpl{" +
      "height=" + height +
      ", width=" + width +
      ", frameRate=" + frameRate +
      ", bandwidth=" + bandwidth +
      ", codecs='" + codecs +
      ", id=" + id +
      ", name='" + name +
      '}';
  }
}
