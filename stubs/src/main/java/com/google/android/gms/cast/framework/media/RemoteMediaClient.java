/*
 * Stand-in for the Google Cast framework (a device that cannot be had here): a plain stand-in
 * with only the members the project calls, that lets its code run.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaSeekOptions;

/** The media playing on the device, and how it plays. */
public class RemoteMediaClient {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;

    private MediaInfo mediaInfo;
    private int playerState = PLAYER_STATE_IDLE;
    private long position;
    private long[] activeTrackIds = new long[0];
    private double playbackRate = 1;

    public void load(MediaInfo mediaInfo, MediaLoadOptions options) {
        this.mediaInfo = mediaInfo;
        this.position = options.getPlayPosition();
        this.playerState = options.getAutoplay() ? PLAYER_STATE_PLAYING : PLAYER_STATE_PAUSED;
    }

    public void play() {
        playerState = PLAYER_STATE_PLAYING;
    }

    public void pause() {
        playerState = PLAYER_STATE_PAUSED;
    }

    public void seek(MediaSeekOptions options) {
        position = options.getPosition();
    }

    public void setActiveMediaTracks(long[] trackIds) {
        activeTrackIds = trackIds;
    }

    public void setPlaybackRate(double rate) {
        playbackRate = rate;
    }

    public void stop() {
        mediaInfo = null;
        playerState = PLAYER_STATE_IDLE;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getApproximateStreamPosition() {
        return position;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }
}
