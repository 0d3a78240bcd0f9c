/*
 * Maps subtitle track modes to lowercase strings. fromValue returns the constant whose value
 * equals the given string, and returns null when none matches, including for null input.
 */
package texttrack.model;

/**
 * <p>Enumeration of possible modes of a subtitle track.</p>
 */
public enum TextTrackMode  {

  DISABLED("disabled"),

  HIDDEN("hidden"),

  SHOWING("showing");


  public static TextTrackMode fromValue(String v) {
    for (TextTrackMode c: TextTrackMode.values()) {
      if (c.value.equals(v)) {
        return c;
      }
    }
    return null;
  }

  public final String value;

  TextTrackMode(String v) {
    value = v;
  }

  @Override
  public String toString(){
    return new StringBuilder().append("TextTrackMode{mode='").append(value).append('\'').append('}').toString();
  }
}
