package player.cast;

import com.google.gson.annotations.SerializedName;

public enum CastMode {
  /**
   * The default mode when none is configured.
   */
  @SerializedName("manual") MANUAL,
  /**
   * Casting is disabled; no cast module is created.
   */
  @SerializedName("disabled") DISABLED,
  /**
   * Like MANUAL, this mode still lets the cast module be created.
   */
  @SerializedName("auto") AUTO;

}
