package source;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration of the supported media types: DASH, HLS, HLSX, MP4
 */
public enum SourceType {
  /**
   * SerializedName makes Gson read and write the MIME type instead of the constant name, so
   * "video/mp4" maps to MP4.
   */
  @SerializedName("application/dash+xml")
  DASH("application/dash+xml"),

  @SerializedName("application/vnd.apple.mpegurl")
  HLS("application/vnd.apple.mpegurl"),
  @SerializedName("application/x-mpegurl")
  HLSX("application/x-mpegurl"),

  @SerializedName("video/mp4")
  MP4("video/mp4");

  SourceType(String typeStr) {
  }
}
