/*
 * Runs the player in an app whose metadata names a cast options provider, with the test taking the
 * page's part through the chromecastClientBridge interface and reading back the scripts the view
 * runs. startPlayer ends any current cast session, makes sure a route exists and starts the
 * HomeActivity player; startSession then picks the first route in the chooser dialog. The tests
 * cover a session's state and lifecycle, media control and messaging on the device, and a cast
 * error reaching a listener.
 */
package app.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppUsers.idle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouter;

import app.cast.chromecast.CastBridge;
import app.cast.chromecast.CastClientBridge;
import app.cast.chromecast.CastPlayerInterface;
import com.e_2y.atesur4k.atesurtv.Activities.HomeActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.valsafen.android.api.ValsaFenView;

import player.cast.status.CastErrorCode;
import player.cast.status.CastState;
import player.events.EventHandler;
import player.events.state.ErrorEvent;
import player.events.state.EventTypes;
import player.events.state.StateChangeEvent;
import testing.CastOptionsProvider;
import testing.RecordingWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A player in an app that declares a cast OptionsProvider; the test plays the page's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class CastTest {
    ValsaFenView view;
    CastClientBridge client;

    @Before
    public void startPlayer() {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        // The provider is declared in the app's metadata before the activity is built;
        // startFollowAndStopASession checks that the view then has a cast module.
        info.applicationInfo.metaData.putString(ValsaFenView.OPTIONS_PROVIDER, CastOptionsProvider.class.getName());
        // CastContext is shared, so a session left from an earlier test is ended first.
        CastContext.getSharedInstance(app).getSessionManager().endCurrentSession(true);
        // A route is added only when the router has none, so repeated setups do not stack routes;
        // its name is the receiver name checked after connecting.
        if (MediaRouter.getInstance(app).getRoutes().isEmpty()) {
            MediaRouter.getInstance(app).addRoute(new MediaRouter.RouteInfo("Sala", CastContext.CATEGORY));
        }
        view = Robolectric.buildActivity(HomeActivity.class).setup().get().playerView;
        idle();
        // Standing in for the page, the test reports the player as created before fetching the
        // bridge.
        view.webViewBridge.onValsaFenCreatedInJS();
        idle();
        // Cleared so the script checks see only what the tests cause.
        RecordingWebView.scripts.clear();
        client = (CastClientBridge) shadowOf(view.webView.webView).getJavascriptInterface("chromecastClientBridge");
    }

    void startSession() {
        client.startSession();
        // startSession opens a chooser dialog; clicking item 0 picks the first route.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
    }

    @Test
    public void startFollowAndStopASession() {
        assertNotNull(view.getStateWrapper().castModule);
        assertEquals("AVAILABLE", client.getState());
        List<StateChangeEvent> states = new ArrayList<>();
        // Collects each state change event raised on the chromecast target.
        view.eventBridge.addListener(view.getStateWrapper().castModule.chromecast, EventTypes.stateChangeType,
                (EventHandler<StateChangeEvent>) states::add, view.eventBridge.listeners);

        startSession();
        // Connecting runs a script telling the page the session state changed.
        assertTrue(RecordingWebView.scripts.contains("chromecastClientUpwardBridge.notifySessionStateChange()"));
        assertEquals("CONNECTED", client.getState());
        assertEquals("Sala", client.getCurrentSession().getReceiverName());
        // A statechange from the page with state "connected" reaches the listener as
        // CastState.CONNECTED.
        view.eventBridge.handleEvent("player.cast.chromecast", "statechange", "{\"state\":\"connected\"}");
        idle();
        assertEquals(CastState.CONNECTED, states.get(0).state);

        client.stopSession(true);
        assertNull(client.getCurrentSession());
        assertEquals("AVAILABLE", client.getState());

        client.startSession();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the chooser reports the start as failed with 'abort' and leaves no session.
        chooser.cancel();
        idle();
        assertEquals("chromecastClientUpwardBridge.notifySessionStartFailed('abort')", RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1));
        assertNull(client.getCurrentSession());
    }

    @Test
    public void playOnTheDevice() {
        startSession();
        CastBridge session = client.getCurrentSession();
        CastSession cast = session.session;
        RemoteMediaClient remote = cast.getRemoteMediaClient();
        // Loads with a start of 12.5 seconds, custom data, and options holding a poster and movie
        // metadata with one image and a release date.
        session.loadMedia("https://example.com/show.mp4", "video/mp4", 12.5, "{\"episode\":4}",
                "{\"poster\":\"https://example.com/p.png\",\"metadata\":{\"metadataType\":\"MOVIE\",\"title\":\"Show\","
                        + "\"images\":[{\"url\":\"https://example.com/i.png\",\"width\":640,\"height\":360}],\"releaseDate\":\"2020-05-17\"}}");
        MediaInfo media = remote.getMediaInfo();
        assertEquals("https://example.com/show.mp4", media.getContentId());
        MediaMetadata metadata = media.getMetadata();
        // metadataType MOVIE ends as media type 1.
        assertEquals(1, metadata.getMediaType());
        // The poster and the one listed image make two images, and index 1 holds the 640-wide
        // listed one.
        assertEquals(2, metadata.getImages().size());
        assertEquals(640, metadata.getImages().get(1).getWidth());
        assertEquals("Show", metadata.getString("title"));
        assertEquals(2020, metadata.getDate("releaseDate").get(Calendar.YEAR));
        // releaseDate is stored as a date, so no string is kept under that key.
        assertNull(metadata.getString("releaseDate"));
        // Seconds become milliseconds: 12.5 gives 12500, as 3.2 gives 3200 after the seek below.
        assertEquals(12500, remote.getApproximateStreamPosition());

        CastPlayerInterface media2 = session.getMediaSession();
        media2.initialize();
        media2.pause();
        assertEquals(RemoteMediaClient.PLAYER_STATE_PAUSED, remote.getPlayerState());
        media2.play();
        assertEquals(RemoteMediaClient.PLAYER_STATE_PLAYING, remote.getPlayerState());
        media2.seek(3.2);
        assertEquals(3200, remote.getApproximateStreamPosition());
        // Track ids arrive as JSON array text and are set as longs.
        media2.setActiveTracks("[1,3]");
        assertArrayEquals(new long[] {1, 3}, remote.getActiveTrackIds());
        media2.setPlaybackRate(3.0);
        // A rate of 3.0 is asked for and the client ends at 2.0.
        assertEquals(2.0, remote.getPlaybackRate(), 0);
        media2.stop();
        // stop clears the loaded media; a reload with start 0, null custom data and empty options
        // is then cleared by unload as well.
        assertNull(remote.getMediaInfo());
        session.loadMedia("https://example.com/show.mp4", "video/mp4", 0, null, "{}");
        media2.unload();
        assertNull(remote.getMediaInfo());

        session.setVolume(0.4);
        session.setMuted(true);
        // Volume and mute are set on the cast session itself, not on the media client.
        assertEquals(0.4, cast.getVolume(), 0);
        assertTrue(cast.isMute());
        session.sendMessage("urn:x-cast:show", "hello", 1);
        assertEquals("urn:x-cast:show: hello", cast.sent.get(0));
        session.startForwardingMessages("urn:x-cast:show");
        // Once forwarding is on for a namespace, an incoming message reaches the page as a
        // notifyMessage script with both values quoted.
        cast.receive("urn:x-cast:show", "hi");
        idle();
        assertEquals("chromecastClientUpwardBridge.notifyMessage(\"urn:x-cast:show\", \"hi\")", RecordingWebView.scripts.get(RecordingWebView.scripts.size() - 1));
    }

    @Test
    public void aCastErrorReachesAListener() {
        List<ErrorEvent> errors = new ArrayList<>();
        view.eventBridge.addListener(view.getStateWrapper().castModule.chromecast, EventTypes.errorType,
                (EventHandler<ErrorEvent>) errors::add, view.eventBridge.listeners);
        // The page's error JSON names its code as text, which arrives as the CastErrorCode enum
        // with the description unchanged.
        view.eventBridge.handleEvent("player.cast.chromecast", "error",
                "{\"error\":{\"errorCode\":\"SESSION_ERROR\",\"description\":\"The receiver went away\"}}");
        idle();
        assertEquals(CastErrorCode.SESSION_ERROR, errors.get(0).errorStatus.errorCode);
        assertEquals("The receiver went away", errors.get(0).errorStatus.description);
    }
}
