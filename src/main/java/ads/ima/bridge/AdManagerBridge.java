/*
 * Gives the page control of the current AdsManager. pause, resume, skip and start are posted to
 * MainThread.HANDLER and read owner.adsManager only when they run, so they act on whichever
 * manager loadedListener installed last. Getters answer at once from fields. currentAd is set by
 * the owner's onAdEvent and cleared by start.
 */
package ads.ima.bridge;

import android.webkit.JavascriptInterface;

import com.google.ads.interactivemedia.v3.api.Ad;

import ads.ima.ImaAdController;

import app.ads.vendor.info.AdInfoLogger;
import app.json.AssetUtils;
import app.util.JsBridge;
import app.util.MainThread;

import java.util.Objects;

public class AdManagerBridge {
    public final ImaAdController owner;
    public JsBridge eventBridge;

    /**
     * -1 is the value that start and getRemainingTime reset this to.
     */
    public double remainingTime = -1;
    public Ad currentAd = null;

    public AdManagerBridge(ImaAdController ctrl, JsBridge bridge) {
        owner = ctrl;
        eventBridge = bridge;
    }

    @JavascriptInterface
    public String getCuePoints() {
        Objects.requireNonNull(owner);
        // Cue points are always reported as an empty JSON array.
        return AssetUtils.toJson(new Float[0]);
    }

    @JavascriptInterface
    public void pause() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(owner);
                owner.adsManager.pause();
            }
        });
    }

    @JavascriptInterface
    public void resume() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(owner);
                owner.adsManager.resume();
            }
        });
    }

    @JavascriptInterface
    public void skip() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(owner);
                owner.adsManager.skip();
            }
        });
    }

    @JavascriptInterface
    public double getVolume() {
        // The volume is narrowed to float precision, so 0.1 is returned as 0.10000000149011612.
        return (float) owner.environment.volume;
    }

    @JavascriptInterface
    public void setVolume(final double volume) {
        // The same narrowing applies here, and the value is written into the page's player script
        // rather than into the SDK.
        double value = (float) volume;
        owner.environment.bridge.evaluate("player.volume = " + value, null);
    }

    @JavascriptInterface
    public void start() {
        // These fields are reset before the post, so getters called right after start already see
        // the cleared state.
        remainingTime = -1;
        currentAd = null;
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(owner);
                owner.adsManager.start();
            }
        });
    }

    @JavascriptInterface
    public double getRemainingTime() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(owner);
                remainingTime = -1;
            }
        });
        return remainingTime;
    }

    @JavascriptInterface
    public String getCurrentAd() {
        return currentAd != null ? AssetUtils.toJson(new AdInfoLogger(currentAd)) : null;
    }

    @JavascriptInterface
    public void stop() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // stop unregisters the owner's listeners through release, but leaves the manager
                // and the views in place.
                owner.release();
            }
        });
    }

    @JavascriptInterface
    public void destroy() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // This frees only the manager; the display container and views remain.
                owner.destroyAdsManager();
            }
        });
    }
}
