/*
 * Lists the TTML subtitle kinds, each with a string value that toString wraps as
 * TtmlType{type='...'}.
 */
package app.subtitle.ttml;

public enum TtmlType {
  UNKOWN("unknown"),
  IMAGE("ttml_image"),
  TEXT("ttml_text");
  
  public final String value;

  private TtmlType(String str) {
    this.value = str;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TtmlType{type='");
    sb.append(this.value);
    sb.append('\'');
    sb.append('}');
    return sb.toString();
  }
}
