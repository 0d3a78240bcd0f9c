package media.quality.list;

import texttrack.cue.Quality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QualityList<Q extends Quality> implements Iterable<Q> {
  /**
   * Holds the caller's list itself, not a copy, so outside changes show through.
   */
  public List<Q> qualityList;

  public QualityList(List<Q> qualities) {
    qualityList = qualities;
  }

  @Override
  public Iterator<Q> iterator() {
    // Iterates a snapshot copy, so changing the stored list mid-loop does not throw, and iterator
    // removal leaves it untouched.
    return new ArrayList<>(qualityList).iterator();
  }

  @Override
  public String toString() {
    return "QualityListImpl{" +
      "qualityList=" + qualityList +
      '}';
  }
}
