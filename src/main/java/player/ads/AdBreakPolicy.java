package player.ads;

import com.google.gson.annotations.SerializedName;

/**
 * The policy for playing midroll and postroll ad breaks.
 */
public enum AdBreakPolicy {
  /**
   * The serialized names are the JSON values. Renaming a constant keeps its wire name.
   */
  @SerializedName("none") NONE,
  @SerializedName("midroll-and-postroll") MIDROLL_AND_POSTROLL
}
