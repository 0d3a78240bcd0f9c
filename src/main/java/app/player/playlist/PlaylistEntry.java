/*
 * Value type for a playlist position and mode, compared and hashed on those two fields only; the
 * playback options passed to the constructor are not kept.
 */
package app.player.playlist;

import java.util.Objects;

public class PlaylistEntry {
    public final int position;
    public final PlaylistMode mode;

    public PlaylistEntry(int position, PlaylistMode playlistMode, PlaybackOptions playbackOptions) {
        this.position = position;
        this.mode = playlistMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so a subclass instance never equals a
        // PlaylistEntry.
        if (obj != null && PlaylistEntry.class == obj.getClass()) {
            PlaylistEntry playlistEntry = (PlaylistEntry) obj;
            if (this.position != playlistEntry.position || this.mode != playlistEntry.mode) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries get equal hashes.
        return Objects.hash(new Object[]{Integer.valueOf(this.position), this.mode});
    }
}
