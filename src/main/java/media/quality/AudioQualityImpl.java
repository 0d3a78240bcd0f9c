/*
 * Audio quality record that adds a sampling rate to the shared bandwidth, codecs, id and name
 * fields and prints them all in one debug string.
 */
package media.quality;

import texttrack.cue.ActiveQuality;

public class AudioQualityImpl extends QualityImpl  implements ActiveQuality {
  public long audioSamplingRate;

  /**
   * The sampling rate is only stored; equality and hashing still come from the parent and compare
   * the id alone.
   */
  public AudioQualityImpl(long bandwidth, String codecs, int id, String name, long audioSamplingRate) {
    super(bandwidth, codecs, id, name);
    this.audioSamplingRate = audioSamplingRate;
  }

  @Override
  public String toString() {
    return "AudioQualityImpl{" +
      "audioSamplingRate=" + audioSamplingRate +
      ", bandwidth=" + bandwidth +
      ", codecs='" + codecs +
      ", id=" + id +
      ", name='" + name +
      '}';
  }
}
