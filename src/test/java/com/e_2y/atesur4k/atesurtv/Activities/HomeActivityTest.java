/*
 * Runs HomeActivity under Robolectric with a RecordingWebView shadow that records evaluated
 * scripts, and checks the embedded player's setup and lifecycle. Tests cover the page URL and the
 * HTML the interceptor serves, the source and autoplay scripts sent once the page's player exists,
 * and the escaping of the player configuration inside that HTML. They also cover pause, resume and
 * destroy, moving the player into and out of TpvFullScreenActivity from the page or by turning the
 * device, a configuration change, and the update check, which reads a published config file named
 * by a system property. Shared static state is cleared before each test.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import app.ads.webinterceptor.RequestInterceptor;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsIntegration;
import app.fullscreen.FullScreenJsBridge;
import app.fullscreen.FullScreenRegistry;
import app.fullscreen.OrientationListener;
import app.fullscreen.TpvFullScreenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valsafen.android.api.ValsaFenView;
import player.PlayerConfig;
import player.PlayerDestroyedException;
import testing.RecordingWebView;
import valsafen.webview.PlayerHtmlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class HomeActivityTest {

    /**
     * Recorded scripts, registered fullscreen players and the published config path are static, so
     * each test starts from empty.
     */
    @Before
    public void setUp() {
        RecordingWebView.scripts.clear();
        FullScreenRegistry.instance.tpvById.clear();
        System.clearProperty(FirebaseRemoteConfig.PUBLISHED);
    }

    @After
    public void tearDown() {
        // Only versionCheck sets the property; clearing it here keeps later tests in this JVM from
        // reading its file.
        System.clearProperty(FirebaseRemoteConfig.PUBLISHED);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Last URL passed to loadUrl on the inner WebView; commands to the page also go through
     * loadUrl as javascript: URLs, so this shows the latest of those too.
     */
    static String lastLoadedUrl(ValsaFenView view) {
        return shadowOf(view.webView.webView).getLastLoadedUrl();
    }

    @Test
    public void theStreamPlays() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ValsaFenView view = activity.playerView;
        // setup() alone loads the page.
        assertEquals(ValsaFenView.PAGE_URL, lastLoadedUrl(view));
        // the page's file URL reaches no other file or origin
        assertFalse(view.webView.webView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(view.webView.webView.getSettings().getAllowFileAccess());
        // Requests the page's own URL through the interceptor, which answers with the generated
        // HTML.
        RequestInterceptor.InterceptResponse page = view.webView.interceptor.intercept(
                new RequestInterceptor.InterceptRequest(Uri.parse(ValsaFenView.PAGE_URL), "GET", new HashMap<>()));
        // With \A as the delimiter, next() returns the whole stream.
        String html = new Scanner(page.data, "UTF-8").useDelimiter("\\A").next();
        // With no analytics configured, the configuration has an empty items list.
        assertTrue(html, html.contains("var valsafenPlayerConfiguration = {\"items\":[]};"));
        assertTrue(html.contains("<script type=\"text/javascript\" src=\"valsafen/ValsaFen.js\"></script>"));

        // Nothing is evaluated until the page reports that its player was created.
        assertTrue(RecordingWebView.scripts.isEmpty());
        // this app declares no cast options, so cast is off
        assertEquals(null, view.getStateWrapper().castModule);
        view.webViewBridge.onValsaFenCreatedInJS();
        idle();
        // The source goes out as JSON with autoPlay on, and the autoplay script must come right
        // after it.
        int setSource = RecordingWebView.scripts.indexOf("valsafenSdkUtils.setSource({\"sources\":[{\"src\":"
                + "\"https://video1.getstreamhosting.com:1936/8064/8064/playlist.m3u8\",\"type\":\"application/vnd.apple.mpegurl\","
                + "\"live\":false,\"autoPlay\":true}],\"extras\":[],\"cues\":[],\"subtitles\":[]})");
        assertTrue(RecordingWebView.scripts.toString(), setSource >= 0);
        assertEquals(setSource + 1, RecordingWebView.scripts.indexOf("player.autoplay = true"));
    }

    /**
     * A title holding quotes and $1 must pass through JSON escaping and insertion into the HTML
     * unchanged, so neither step may treat $ or a backslash as special.
     */
    @Test
    public void thePageConfigurationKeepsBackslashesAndDollars() {
        AnalyticsIntegration moat = new AnalyticsConfig("acc", "say \"$1\"", false, false, false);
        PlayerConfig config = new PlayerConfig(false, false, null, null, null, false,
                Collections.singletonList(moat), null, null, null, null, false, null, null);
        String html = new PlayerHtmlBuilder(config, null, false).buildHtml(RuntimeEnvironment.getApplication());
        // Each quote in the title appears once escaped as \" in the JSON.
        assertTrue(html, html.contains("{\"items\":[{\"accountCode\":\"acc\",\"title\":\"say \\\"$1\\\"\",\"vendor\":\"moat\"}]}"));
    }

    @Test
    public void pauseResumeAndDestroyFollowTheActivity() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ValsaFenView view = controller.get().playerView;
        WebView webView = view.webView.webView;
        // The activity's lifecycle reaches the WebView: pause and resume are forwarded, and
        // destroying the activity destroys it.
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // After destroy the view holds no children, and getPlayer throws PlayerDestroyedException
        // instead of returning a player.
        assertEquals(0, view.getChildCount());
        try {
            view.getPlayer();
            fail();
        } catch (PlayerDestroyedException expected) {
        }
    }

    @Test
    public void fullscreenFromThePageAndBack() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ValsaFenView view = home.get().playerView;
        view.webViewBridge.onValsaFenCreatedInJS();
        idle();
        // The fullscreen bridge is fetched by the name under which it is exposed to the page.
        FullScreenJsBridge page = (FullScreenJsBridge) shadowOf(view.webView.webView).getJavascriptInterface("valsafenFullScreenBridge");

        // The page entering fullscreen starts TpvFullScreenActivity, which takes over the player's
        // container.
        page.onEnterFullScreenView();
        TpvFullScreenActivity full = openFullscreen(home);
        assertSame(view.container, ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0));

        // Back asks the page to go inline instead of closing at once; the activity finishes only
        // after the page confirms with onExitFullScreenView.
        full.onBackPressed();
        idle();
        assertEquals("javascript:(function() {player.presentation.requestMode('inline')})()", lastLoadedUrl(view));
        page.onExitFullScreenView();
        assertTrue(full.isFinishing());
        // Resuming the home activity puts the container back as the view's first child and records
        // that fullscreen is over.
        home.resume();
        assertSame(view.container, view.getChildAt(0));
        assertFalse(view.fullScreenManager.lastFullScreenState);
    }

    @Test
    public void turningTheDeviceEntersAndLeavesFullscreen() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ValsaFenView view = home.get().playerView;
        view.webViewBridge.onValsaFenCreatedInJS();
        idle();
        // Turns on auto-rotate in system settings before any orientation change is fed in.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "accelerometer_rotation", 1);
        OrientationListener rotation = OrientationListener.current;
        assertNotNull(rotation);

        // A reading at 0 degrees and then one at 90 degrees leads to a fullscreen request to the
        // page.
        rotation.onOrientationChanged(0);
        rotation.onOrientationChanged(90);
        idle();
        assertEquals("javascript:(function() {player.presentation.requestMode('fullscreen')})()", lastLoadedUrl(view));
        ((FullScreenJsBridge) shadowOf(view.webView.webView).getJavascriptInterface("valsafenFullScreenBridge")).onEnterFullScreenView();
        openFullscreen(home);
        idle();
        // lastFullScreenState records the fullscreen state just entered.
        assertTrue(view.fullScreenManager.lastFullScreenState);
        // the wanted state is fullscreen, so the page is not sent back inline
        assertEquals("javascript:(function() {player.presentation.requestMode('fullscreen')})()", lastLoadedUrl(view));

        // Going back to 0 degrees asks the page to return inline.
        rotation.onOrientationChanged(0);
        idle();
        assertEquals("javascript:(function() {player.presentation.requestMode('inline')})()", lastLoadedUrl(view));
    }

    @Test
    public void turningThePhoneKeepsTheScreenAndItsPlayer() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        ValsaFenView view = activity.playerView;
        // Switches the device to landscape and applies it as a configuration change.
        RuntimeEnvironment.setQualifiers("+land");
        home.configurationChange();
        // The same activity, player view and undestroyed WebView remain, so the rotation does not
        // recreate the activity.
        assertSame(activity, home.get());
        assertSame(view, home.get().playerView);
        assertFalse(shadowOf(view.webView.webView).wasDestroyCalled());
    }

    static TpvFullScreenActivity openFullscreen(ActivityController<HomeActivity> home) {
        // Takes the intent the home activity started, checks that it targets
        // TpvFullScreenActivity, and pauses home the way Android does when another activity opens
        // over it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TpvFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        home.pause();
        // Builds the fullscreen activity from that same intent so it receives whatever the home
        // activity put in it.
        return Robolectric.buildActivity(TpvFullScreenActivity.class, intent).setup().get();
    }

    @Test
    public void versionCheck() throws Exception {
        // The file named by FirebaseRemoteConfig.PUBLISHED supplies latest_app_version, which the
        // activity checks when it starts.
        File published = File.createTempFile("remote", ".json");
        Files.write(published.toPath(), "{\"latest_app_version\": 2}".getBytes("UTF-8"));
        System.setProperty(FirebaseRemoteConfig.PUBLISHED, published.getPath());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        // Version 2 brings an update dialog that cannot be cancelled; its positive button opens
        // the store page for this app's package.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nueva Actualizaci\u00f3n Disponible", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.e_2y.atesur4k.atesurtv"), store.getData());

        // Version 1 gives the up-to-date toast instead.
        Files.write(published.toPath(), "{\"latest_app_version\": 1}".getBytes("UTF-8"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertEquals("Tu aplicaci\u00f3n esta actualizada", ShadowToast.getTextOfLatestToast());

        // A path to a file that does not exist ends in the error toast.
        System.setProperty(FirebaseRemoteConfig.PUBLISHED, new File(published.getParentFile(), "missing.json").getPath());
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }
}
