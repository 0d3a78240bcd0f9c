/*
 * Playlist modes; Gson reads and writes them as play-all, play-last and play-none.
 */
package app.player.playlist;

import com.google.gson.annotations.SerializedName;

public enum PlaylistMode {
    @SerializedName("play-all")
    PLAY_ALL,
    @SerializedName("play-last")
    PLAY_LAST,
    @SerializedName("play-none")
    PLAY_NONE
}
