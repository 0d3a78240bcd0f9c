/*
 * The constructor accepts four flags and stores none of them.
 */
package app.player.playlist;

public class PlaybackOptions {
    public PlaybackOptions(boolean z, boolean z2, boolean z3, boolean z4) {
    }
}
