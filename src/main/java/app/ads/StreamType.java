/*
 * Live or on-demand stream kind, which Gson maps to "live" or "vod".
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public enum StreamType {
    @SerializedName("live") LIVE,
    @SerializedName("vod") VOD
}
