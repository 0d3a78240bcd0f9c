package ads.ima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.AppUsers.idle;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.listener.AdStateListenerRegistry;
import app.cast.events.PlayerEventBridge;
import app.player.PlayerController;
import app.util.JsBridge;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import player.PlayerConfig;
import testing.RecordingWebView;
import valsafen.webview.PlayerHtmlBuilder;
import valsafen.webview.PlayerWebViewImpl;
import valsafen.webview.WebViewBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;

/**
 * A player whose configuration has ads on; the test plays the page's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AdsTest {
    FrameLayout parent;
    PlayerController player;
    ImaAdController ads;
    PlayerConfig config;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        PlayerWebViewImpl webView = new PlayerWebViewImpl(context, new WebViewBridge(context), request -> null, false, false);
        parent = new FrameLayout(context);
        parent.addView(webView.webView);
        JsBridge js = new JsBridge(webView);
        config = new PlayerConfig(false, false, null, null, null, true, null, null, null, null, null, false, null, null);
        player = new PlayerController(webView, js, new PlayerEventBridge(js), config);
        webView.getBridge().onValsaFenCreatedInJS();
        idle();
        ads = (ImaAdController) player.renderers.get(0);
        RecordingWebView.scripts.clear();
    }

    static String lastScript() {
        List<String> scripts = RecordingWebView.scripts;
        return scripts.get(scripts.size() - 1);
    }

    static <T> T answering(Class<T> type, Object... nameAndValue) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (int i = 0; i < nameAndValue.length; i += 2) {
                if (nameAndValue[i].equals(method.getName())) {
                    return nameAndValue[i + 1];
                }
            }
            Class<?> r = method.getReturnType();
            return r == int.class ? 0 : r == double.class ? 0.0 : r == boolean.class ? false : null;
        }));
    }

    @Test
    public void thePageAsksForAds() {
        // the page that has the controller loads the ads script
        assertTrue(new PlayerHtmlBuilder(config, null, false).buildHtml(RuntimeEnvironment.getApplication()).contains("ima3.js"));
        ads.loaderBridge.requestAds("{\"adTagUrl\":\"https://ads.example.com/vast.xml\"}", "{}");
        idle();
        AdsManager manager = ads.adsManager;
        assertEquals("https://ads.example.com/vast.xml", manager.request.getAdTagUrl());
        assertTrue(manager.initialized);

        Ad ad = answering(Ad.class, "getAdId", "ad-1", "getTitle", "Spot", "getDuration", 15.0, "isLinear", true,
                "getAdPodInfo", answering(AdPodInfo.class, "getTotalAds", 2));
        manager.adEventListeners.get(0).onAdEvent(answering(AdEvent.class, "getType", AdEvent.AdEventType.STARTED, "getAd", ad));
        idle();
        assertTrue(lastScript(), lastScript().startsWith("imaAndroidAdsManagerEventHandler.onAdEvent('STARTED', {"));
        assertTrue(lastScript().contains("\"adId\":\"ad-1\"") && lastScript().contains("\"title\":\"Spot\"")
                && lastScript().contains("\"duration\":15.0") && lastScript().contains("\"totalAds\":2"));
        assertSame(ad, ads.managerBridge.currentAd);

        AdError error = new AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "media failed");
        manager.adErrorListeners.get(0).onAdError(answering(AdErrorEvent.class, "getError", error));
        idle();
        assertEquals("imaAndroidAdsLoaderEventHandler.onAdsLoaderError({\"message\":\"media failed\",\"errorType\":\"PLAY\",\"errorCode\":1005});", lastScript());

        ads.loaderBridge.requestAds("not json", "{}");
        idle();
        assertEquals("imaAndroidAdsLoaderEventHandler.onAdsLoaderError({\"message\":\"adLoadError\",\"errorType\":\"LOAD\",\"errorCode\":1005});", lastScript());
    }

    @Test
    public void adDisplayAndControls() {
        ads.displayBridge.initialize();
        idle();
        ads.displayBridge.show();
        idle();
        assertSame(parent, ads.adContainer.getParent());
        ads.displayBridge.hide();
        idle();
        assertNull(ads.adContainer.getParent());
        ads.displayBridge.show();
        ads.displayBridge.destroy();
        idle();
        assertNull(ads.adContainer);

        ads.loaderBridge.requestAds("{\"adsResponse\":\"<VAST version=\\\"3.0\\\"/>\"}", "{}");
        idle();
        AdsManager manager = ads.adsManager;
        assertEquals("<VAST version=\"3.0\"/>", manager.request.getAdsResponse());
        ads.managerBridge.start();
        ads.managerBridge.pause();
        idle();
        assertTrue(manager.started && manager.paused);
        ads.managerBridge.resume();
        ads.managerBridge.skip();
        idle();
        assertFalse(manager.paused);
        assertTrue(manager.skipped);
        ads.managerBridge.setVolume(0.5);
        idle();
        assertEquals("player.volume = 0.5", lastScript());
        ads.managerBridge.destroy();
        idle();
        assertTrue(manager.destroyed);
        ads.loaderBridge.contentComplete();
        idle();
        assertTrue(ads.adsLoader.contentComplete);

        // stop takes the controller's listeners away
        assertTrue(AdStateListenerRegistry.getInstance().listeners.contains(ads));
        ads.managerBridge.stop();
        idle();
        assertFalse(AdStateListenerRegistry.getInstance().listeners.contains(ads));
    }
}
