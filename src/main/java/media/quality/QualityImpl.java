/*
 * Base quality record holding bandwidth, codecs, id and name in public mutable fields, with
 * identity defined by the integer id alone.
 */
package media.quality;

import texttrack.cue.Quality;

public class QualityImpl  implements Quality {
  public long bandwidth;
  public String codecs;
  public int id;
  public String name;

  public QualityImpl(long bandwidth, String codecs, int id, String name) {
    this.bandwidth = bandwidth;
    this.codecs = codecs;
    this.id = id;
    this.name = name;
  }

  @Override
  public int getIndex() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Requires an exact class match, so an audio and a video quality sharing an id are never
    // equal.
    if (o == null || o.getClass() != this.getClass()) return false;
    return ((QualityImpl)o).id == id;
  }

  @Override
  public int hashCode() {
    // Matches equals: equal ids give equal hashes.
    return id;
  }
}
