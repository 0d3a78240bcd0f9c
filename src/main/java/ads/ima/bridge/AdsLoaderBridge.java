/*
 * Lets the page request ads and report that content has ended. Each call is posted to
 * MainThread.HANDLER and then forwarded to the owner. eventBridge is the channel the owner uses to
 * report loader errors back to the page.
 */
package ads.ima.bridge;

import android.webkit.JavascriptInterface;

import ads.ima.ImaAdController;

import app.util.JsBridge;
import app.util.MainThread;

import java.util.Objects;

public class AdsLoaderBridge {
    public final ImaAdController owner;
    public JsBridge eventBridge;

    public AdsLoaderBridge(ImaAdController ctrl, JsBridge bridge) {
        owner = ctrl;
        eventBridge = bridge;
    }

    @JavascriptInterface
    public void requestAds(final String overlay, final String adsResponse) {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The JSON strings are parsed on the handler, so parse failures are reported
                // through eventBridge instead of to the JavaScript caller.
                owner.handleAdsRequest(overlay, adsResponse);
            }
        });
    }

    @JavascriptInterface
    public void contentComplete() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                owner.contentComplete();
            }
        });
    }

    @JavascriptInterface
    public void destroy() {
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(owner);
            }
        });
    }
}
