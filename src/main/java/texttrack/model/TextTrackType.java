/*
 * Lists the kinds of subtitle track, each paired with a string value. toString wraps that value,
 * so SRT prints as TextTrackType{type='srt'}.
 */
package texttrack.model;

/**
 * <p>Enumeration of possible kinds of subtitle track.</p>
 */
public enum TextTrackType {

  NONE(""),

  SRT("srt"),

  TTML("ttml"),

  WEBVTT("webvtt"),

  EMSG("emsg"),

  EVENTSTREAM("eventstream"),

  ID3("id3"),

  CEA608("cea608"),

  DATERANGE("daterange");

  public final String value;

  TextTrackType(String v) {
    value = v;
  }
  @Override
  public String toString(){
    return new StringBuilder().append("TextTrackType{type='").append(value).append('\'').append('}').toString();
  }
}
