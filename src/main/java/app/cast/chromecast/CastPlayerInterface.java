/*
 * Lets page script drive a RemoteMediaClient. Each command is posted to the main thread and
 * reaches the client only while loaded is true, which initialize sets. unload clears loaded at
 * once on the calling thread, so commands posted after it are dropped, then stops the client on
 * the main thread. receiverVersion is only stored here.
 */
package app.cast.chromecast;

import android.webkit.JavascriptInterface;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.MainThread;

public class CastPlayerInterface {
    /**
     * Gates every command except unload; initialize sets it true on the main thread, and unload
     * sets it false directly.
     */
    public boolean loaded;
    public Integer receiverVersion;
    public final RemoteMediaClient client;

    public CastPlayerInterface(RemoteMediaClient client) {
        this.client = client;
    }

    @JavascriptInterface
    public void initialize() {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                CastPlayerInterface.this.loaded = true;
            }
        });
    }

    @JavascriptInterface
    public void pause() {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (CastPlayerInterface.this.loaded) {
                    client.pause();
                }
            }
        });
    }

    @JavascriptInterface
    public void play() {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (CastPlayerInterface.this.loaded) {
                    client.play();
                }
            }
        });
    }

    @JavascriptInterface
    public void seek(final double d) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (CastPlayerInterface.this.loaded) {
                    // Converts seconds from script to whole milliseconds, so 12.3456 s becomes
                    // 12346 ms. Resume state 0 is RESUME_STATE_UNCHANGED, so a seek keeps the
                    // current play or pause state.
                    client.seek(new MediaSeekOptions.Builder().setPosition(Math.round(d * 1000.0d)).setResumeState(0).build());
                }
            }
        });
    }

    @JavascriptInterface
    public void setActiveTracks(String str) {
        try {
            // Expects a JSON array of numeric track ids such as [1,3]. Malformed input or a
            // non-numeric element throws JSONException and the whole call is ignored, while an
            // empty array becomes an empty id array.
            JSONArray jsonArray = new JSONArray(str);
            // The ids are filled in before posting, so the runnable captures a complete final
            // array.
            final long[] trackIds = new long[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                trackIds[i] = jsonArray.getLong(i);
            }
            MainThread.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (CastPlayerInterface.this.loaded) {
                        client.setActiveMediaTracks(trackIds);
                    }
                }
            });
        } catch (JSONException ignored) {
        }
    }

    @JavascriptInterface
    public void setPlaybackRate(final double d) {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (CastPlayerInterface.this.loaded) {
                    // Clamps the rate to 0.5 through 2.0, so 3.0 becomes 2.0 and 0.25 becomes 0.5.
                    client.setPlaybackRate(Math.max(Math.min(d, 2.0d), 0.5d));
                }
            }
        });
    }

    @JavascriptInterface
    public void setReceiverVersion(int i) {
        this.receiverVersion = Integer.valueOf(i);
    }

    @JavascriptInterface
    public void stop() {
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (CastPlayerInterface.this.loaded) {
                    client.stop();
                }
            }
        });
    }

    @JavascriptInterface
    public void unload() {
        // Cleared before posting so that commands queued later find loaded false; the stop below
        // is not gated.
        this.loaded = false;
        MainThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                MainThread.checkMainThread();
                client.stop();
            }
        });
    }
}
