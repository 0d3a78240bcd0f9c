/*
 * Drives a ValsaFenView built with ads on under Robolectric, standing in for the web page by
 * calling the JavaScript interfaces the view registers and reading back the scripts the view runs,
 * as recorded by RecordingWebView. setUp builds the view, reports the player as created and clears
 * the script log, so each test sees only scripts caused by its own calls. SDK events are delivered
 * by calling the manager's registered listeners with answering proxies, and idle() comes before
 * each check that depends on the call before it.
 */
package ads.ima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppUsers.idle;

import android.app.Activity;
import android.net.Uri;

import ads.ima.bridge.AdsLoaderBridge;
import ads.ima.bridge.DisplayContainerBridge;
import app.ads.listener.AdStateListenerRegistry;
import app.ads.webinterceptor.RequestInterceptor;
import app.analytics.AnalyticsConfig;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.valsafen.android.api.ValsaFenView;
import player.PlayerConfig;
import testing.RecordingWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

/**
 * A player view made with ads on, as a caller makes it; the test plays the page's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AdsTest {
    ValsaFenView view;
    ImaAdController ads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The analytics list holds one account, whose accountCode and title reappear in the page
        // HTML checked by thePageAsksForAds.
        PlayerConfig config = new PlayerConfig(false, false, null, null, null, true,
                Collections.singletonList(new AnalyticsConfig("acc", "Show", false, false, false)), null, null, null, null, false, null, null);
        view = new ValsaFenView(activity, config);
        activity.setContentView(view);
        idle();
        // Stands in for the page's own call; the IMA controller is looked up only after this and
        // an idle().
        view.webViewBridge.onValsaFenCreatedInJS();
        idle();
        // The first renderer must be the IMA controller, or this cast throws ClassCastException.
        ads = (ImaAdController) view.player.renderers.get(0);
        RecordingWebView.scripts.clear();
    }

    Object page(String name) {
        // Returns the object the view registered under name as a JavaScript interface, that is,
        // what the page would call.
        return shadowOf(view.webView.webView).getJavascriptInterface(name);
    }

    static String lastScript() {
        List<String> scripts = RecordingWebView.scripts;
        // Throws IndexOutOfBoundsException when no script has been recorded since setUp.
        return scripts.get(scripts.size() - 1);
    }

    /**
     * Makes a proxy of type whose methods answer by name from name/value pairs, the first matching
     * pair winning and overloads sharing one answer; answering(AdPodInfo.class, "getTotalAds", 2)
     * answers 2 to getTotalAds.
     */
    static <T> T answering(Class<T> type, Object... nameAndValue) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (int i = 0; i < nameAndValue.length; i += 2) {
                if (nameAndValue[i].equals(method.getName())) {
                    return nameAndValue[i + 1];
                }
            }
            // Unlisted methods, equals, hashCode and toString included, give 0, 0.0, false or null
            // by return type; an unlisted method returning another primitive such as long gets
            // null and throws NullPointerException when called.
            Class<?> r = method.getReturnType();
            return r == int.class ? 0 : r == double.class ? 0.0 : r == boolean.class ? false : null;
        }));
    }

    @Test
    public void thePageAsksForAds() {
        RequestInterceptor.InterceptResponse loaded = view.webView.interceptor.intercept(
                new RequestInterceptor.InterceptRequest(Uri.parse(ValsaFenView.PAGE_URL), "GET", new HashMap<>()));
        // The \A delimiter makes next() return the whole stream as one token.
        String html = new Scanner(loaded.data, "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("src=\"https://imasdk.googleapis.com/js/sdkloader/ima3.js\""));
        // The analytics JSON carries the accountCode and title from the config built in setUp.
        assertTrue(html, html.contains("{\"items\":[{\"accountCode\":\"acc\",\"title\":\"Show\",\"vendor\":\"moat\"}]}"));

        ((DisplayContainerBridge) page("imaDisplayContainerBridge")).initialize();
        ((AdsLoaderBridge) page("imaAdsLoaderBridge")).requestAds("{\"adTagUrl\":\"https://ads.example.com/vast.xml\"}", "{}");
        idle();
        AdsManager manager = ads.adsManager;
        assertEquals("https://ads.example.com/vast.xml", manager.request.getAdTagUrl());
        assertNotNull(ads.displayContainer);
        // The request must carry the very display container the page initialized.
        assertSame(ads.displayContainer, manager.request.adDisplayContainer);
        assertTrue(manager.initialized);

        Ad ad = answering(Ad.class, "getAdId", "ad-1", "getTitle", "Spot", "getDuration", 15.0, "isLinear", true,
                "getAdPodInfo", answering(AdPodInfo.class, "getTotalAds", 2));
        // Fires STARTED through the first listener the controller added to the manager, as the SDK
        // would.
        manager.adEventListeners.get(0).onAdEvent(answering(AdEvent.class, "getType", AdEvent.AdEventType.STARTED, "getAd", ad));
        idle();
        assertTrue(lastScript(), lastScript().startsWith("imaAndroidAdsManagerEventHandler.onAdEvent('STARTED', {"));
        // The duration stays a double in the JSON (15.0), and totalAds comes from the nested
        // AdPodInfo proxy.
        assertTrue(lastScript().contains("\"adId\":\"ad-1\"") && lastScript().contains("\"title\":\"Spot\"")
                && lastScript().contains("\"duration\":15.0") && lastScript().contains("\"totalAds\":2"));
        assertSame(ad, ads.managerBridge.currentAd);

        AdError error = new AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "media failed");
        // An error from the ads manager is reported to the page's ads loader handler, with the
        // error type by name and the error code as a number.
        manager.adErrorListeners.get(0).onAdError(answering(AdErrorEvent.class, "getError", error));
        idle();
        assertEquals("imaAndroidAdsLoaderEventHandler.onAdsLoaderError({\"message\":\"media failed\",\"errorType\":\"PLAY\",\"errorCode\":1005});", lastScript());

        // Unparseable request JSON is reported as a LOAD error with the message adLoadError and
        // the same numeric code.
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
        // show adds the ad container to the view's container and hide removes it; destroy then
        // drops the container altogether.
        assertSame(view.container, ads.adContainer.getParent());
        ads.displayBridge.hide();
        idle();
        assertNull(ads.adContainer.getParent());
        ads.displayBridge.show();
        // show and destroy run with no idle() between, and the container still ends null.
        ads.displayBridge.destroy();
        idle();
        assertNull(ads.adContainer);

        // The inline VAST is JSON-escaped here and reaches the request unescaped, as the
        // adsResponse rather than a tag URL.
        ads.loaderBridge.requestAds("{\"adsResponse\":\"<VAST version=\\\"3.0\\\"/>\"}", "{}");
        idle();
        AdsManager manager = ads.adsManager;
        assertEquals("<VAST version=\"3.0\"/>", manager.request.getAdsResponse());
        ads.managerBridge.start();
        ads.managerBridge.pause();
        idle();
        // paused is true after start and pause, and false again once resume has run.
        assertTrue(manager.started && manager.paused);
        ads.managerBridge.resume();
        ads.managerBridge.skip();
        idle();
        assertFalse(manager.paused);
        assertTrue(manager.skipped);
        ads.managerBridge.setVolume(0.5);
        idle();
        // Volume is applied to the page's player by script.
        assertEquals("player.volume = 0.5", lastScript());
        ads.managerBridge.destroy();
        idle();
        assertTrue(manager.destroyed);
        ads.loaderBridge.contentComplete();
        idle();
        // contentComplete goes to the ads loader, not to the destroyed manager.
        assertTrue(ads.adsLoader.contentComplete);

        // stop takes the controller's listeners away
        assertTrue(AdStateListenerRegistry.getInstance().listeners.contains(ads));
        ads.managerBridge.stop();
        idle();
        assertFalse(AdStateListenerRegistry.getInstance().listeners.contains(ads));
    }
}
