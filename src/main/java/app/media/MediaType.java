/*
 * Four media kinds with Gson names and an int code. The code does not follow declaration order:
 * AUDIO is second but has code 3.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName("movie") MOVIE("movie", 1),
    @SerializedName("audio") AUDIO("audio", 3),
    @SerializedName("tv-show") TV_SHOW("tv-show", 2),
    @SerializedName("generic") GENERIC("generic", 0);
    
    public final int code;

    MediaType(String value, int code) {
        this.code = code;
    }
}
