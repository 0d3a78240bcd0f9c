/*
 * Drives a PlayerController through a PlayerEventBridge under Robolectric by feeding it the JSON
 * events a player page would send, then checks the Java objects those events build or change.
 * setUp wires one WebView into a JsBridge, the event bridge and the controller, then signals that
 * the page's player exists. Each test delivers events with page(), which also runs idle() so
 * main-looper work is done before assertions. Outgoing traffic is read through lastScript(), the
 * last JavaScript the shadow WebView evaluated, which shows when the bridge asks the page to start
 * or stop forwarding an event or to drop a cue mapping.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import app.cast.events.PlayerEventBridge;
import app.track.media.MediaTrack;
import app.util.JsBridge;
import media.events.ErrorEvent;
import media.events.EventTypes;
import media.events.RateChangeEvent;
import media.events.TimeUpdateEvent;
import media.quality.AudioQualityImpl;
import media.quality.VideoQualityImpl;
import media.texttrack.TextTrackImpl;
import player.PlayerConfig;
import player.events.EventHandler;
import player.texttrack.cue.TtmlCue;
import texttrack.event.RemoveCueEvent;
import texttrack.event.TextTrackEventTypes;
import texttrack.model.TextTrackMode;
import texttrack.model.TextTrackType;
import valsafen.webview.PlayerWebViewImpl;
import valsafen.webview.WebViewBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the page's part against a PlayerController built from the first commit's parts.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {

    PlayerWebViewImpl webView;
    PlayerEventBridge events;
    PlayerController player;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The interceptor lambda answers every request with null and both flags are false; the
        // webView is kept in a field because lastScript reads its inner WebView.
        webView = new PlayerWebViewImpl(context, new WebViewBridge(context), request -> null, false, false);
        JsBridge js = new JsBridge(webView);
        events = new PlayerEventBridge(js);
        // The same js and events objects go to the controller, so events delivered through this
        // bridge update this controller.
        player = new PlayerController(webView, js, events, new PlayerConfig(false, false, null, null, null,
                false, null, null, null, null, null, false, null, null));
        // Tells the bridge the page's player now exists; idling afterwards lets whatever this
        // posts run before a test starts.
        webView.getBridge().onValsaFenCreatedInJS();
        idle();
    }

    void idle() {
        // The tests idle after each step because their assertions depend on work queued on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String lastScript() {
        // Reads the last string passed to evaluateJavascript on the shadow of the inner WebView,
        // so only the most recent script can be checked.
        return shadowOf((WebView) webView.webView).getLastEvaluatedJavascript();
    }

    void page(String target, String event, String json) {
        // Delivers an event as the page would: target names the JS object it came from, such as
        // "player" or a track's name, and json is its payload.
        events.handleEvent(target, event, json);
        idle();
    }

    /**
     * Registers listeners for three event types and sends four events; volumechange has no
     * listener, so it never reaches received, yet it still sets the controller's volume.
     */
    @Test
    public void mediaEventsReachListeners() {
        List<Object> received = new ArrayList<>();
        EventHandler<TimeUpdateEvent> onTime = received::add;
        events.addListener(player, EventTypes.timeUpdateType, onTime, events.listeners);
        idle();
        // Adding the first listener of a type is what makes the bridge ask the page to forward
        // that event, so the script appears before any event is sent.
        assertTrue(lastScript(), lastScript().startsWith("valsafenSdkUtils.addSdkEventListener('timeupdate',player,'player',"));
        events.addListener(player, EventTypes.rateChangeType, (EventHandler<RateChangeEvent>) received::add, events.listeners);
        events.addListener(player, EventTypes.errorType, (EventHandler<ErrorEvent>) received::add, events.listeners);

        // The time is taken from currentTime, 12.5, and the ISO date string must come back as
        // epoch milliseconds.
        page("player", "timeupdate", "{\"currentTime\": 12.5, \"date\": \"2024-01-02T03:04:05.000Z\"}");
        page("player", "ratechange", "{\"currentTime\": 1, \"playbackRate\": 2}");
        page("player", "error", "{\"error\": \"decode failed\"}");
        page("player", "volumechange", "{\"currentTime\": 1, \"volume\": 0.25}");

        // Three, not four, and received holds them in arrival order: timeupdate, ratechange, then
        // error.
        assertEquals(3, received.size());
        assertEquals(12.5, ((TimeUpdateEvent) received.get(0)).time, 0);
        assertEquals(1704164645000L, ((TimeUpdateEvent) received.get(0)).date.getTime());
        assertEquals(2.0, ((RateChangeEvent) received.get(1)).playbackRate, 0);
        assertEquals("decode failed", ((ErrorEvent) received.get(2)).error);
        assertEquals(0.25, player.volume, 0);

        // the last listener of a type taken away asks the page to stop forwarding it
        events.removeListener(player, EventTypes.timeUpdateType, onTime);
        idle();
        assertEquals("valsafenSdkUtils.removeSdkEventListener('timeupdate',player,'player');", lastScript());
    }

    /**
     * Builds a TTML text track from the page's addtrack payload, walks its cues through add,
     * activate, mode change and removal, and finally removes the track.
     */
    @Test
    public void textTracksAndCues() {
        String cue1 = "{\"id\":\"c1\",\"startTime\":1,\"endTime\":2,\"content\":\"hi\",\"ttmlType\":\"ttml_text\"}";
        String cue2 = "{\"id\":\"c2\",\"startTime\":3,\"endTime\":4,\"content\":\"there\"}";
        // The track arrives with cue1 already in its cues, and cueObjectRefIdMappings pairs that
        // cue with page reference 11, the id used later when the cue is removed.
        String track = "{\"track\":{\"type\":\"ttml\",\"kind\":\"subtitles\",\"id\":\"t1\",\"uid\":7,\"label\":\"English\","
                + "\"language\":\"en\",\"mode\":\"showing\",\"readyState\":2,\"cues\":[" + cue1 + "],\"activeCues\":[]},"
                + "\"cueObjectRefIdMappings\":[{\"jsObjectRefId\":11}]}";
        // Given straight to the adsController, which keeps text tracks in its tracks list and
        // finds them by name.
        player.adsController.handleAddTextTrackEvent(track);
        idle();

        assertEquals(1, player.adsController.tracks.size());
        TextTrackImpl text = (TextTrackImpl) player.adsController.tracks.get(0);
        assertEquals("subtitles", text.kind);
        assertEquals("English", text.label);
        assertEquals("en", text.language);
        assertEquals(TextTrackType.TTML, text.type);
        assertEquals(TextTrackMode.SHOWING, text.mode);
        assertEquals(1, text.cues.cues.size());
        // cue1 carries ttmlType and comes out as a TtmlCue.
        assertTrue(text.cues.cues.get(0) instanceof TtmlCue);

        // Events for a track are addressed by its name; the added cue brings its own page
        // reference, 12.
        page(text.name, "addcue", "{\"cue\":" + cue2 + ",\"jsObjectRefId\":12}");
        assertEquals(2, text.cues.cues.size());

        // the page's lite active cues are plain cues, and still find the TTML cue
        page(text.name, "cuechange", "{\"liteData\":{\"activeCues\":[" + cue1 + "]}}");
        assertEquals(1, text.activeCues.cues.size());
        // assertSame shows the active cue is the existing cue object found again, not a new one
        // parsed from the lite data.
        assertSame(text.cues.cues.get(0), text.activeCues.cues.get(0));

        // A change event sets the mode and the active cues together, so the empty list clears the
        // cue made active above.
        page(text.name, "change", "{\"track\":{\"mode\":\"hidden\",\"readyState\":2,\"activeCues\":[]}}");
        assertEquals(TextTrackMode.HIDDEN, text.mode);
        assertEquals(0, text.activeCues.cues.size());

        List<RemoveCueEvent> removed = new ArrayList<>();
        // The listener sits on the track itself, not on the player, and still receives the
        // removecue event.
        events.addListener(text, TextTrackEventTypes.removeCueType, (EventHandler<RemoveCueEvent>) removed::add, events.listeners);
        page(text.name, "removecue", "{\"cue\":" + cue1 + ",\"jsObjectRefId\":11}");
        assertEquals("c1", removed.get(0).cue.cueId);
        assertEquals(1, text.cues.cues.size());
        assertEquals("c2", text.cues.cues.get(0).cueId);
        // After removal only c2 remains, and the page is told to drop reference 11, the one the
        // track payload gave cue1.
        assertEquals("valsafenEventProcessors.cueMirroringMap.remove(11);", lastScript());

        // Tracks are removed by uid through the player.textTracks target; 7 matches the uid in the
        // addtrack payload.
        page("player.textTracks", "removetrack", "{\"track\":{\"uid\":7}}");
        assertTrue(player.adsController.tracks.isEmpty());
        // Removal also frees the track's name, so later events for it find no track.
        assertNull(player.adsController.getTrackByName(text.name));
    }

    /**
     * Audio tracks land in trackCache and video tracks in metadataCache; quality change events
     * name qualities by id, and those ids are looked up in the track's own list.
     */
    @Test
    public void audioAndVideoTracksWithQualities() {
        // targetQuality is sent here as a single object, while the video track below sends it as
        // an array.
        page("player.audioTracks", "addtrack", "{\"track\":{\"enabled\":true,\"kind\":\"main\",\"id\":\"a1\",\"uid\":3,"
                + "\"label\":\"Eng\",\"language\":\"en\",\"activeQuality\":{\"id\":1,\"bandwidth\":64000},"
                + "\"qualities\":[{\"id\":1,\"bandwidth\":64000,\"codecs\":\"mp4a\",\"name\":\"lo\",\"audioSamplingRate\":44100},"
                + "{\"id\":2,\"bandwidth\":128000,\"codecs\":\"mp4a\",\"name\":\"hi\",\"audioSamplingRate\":48000}],"
                + "\"targetQuality\":{\"id\":1}}}");
        assertEquals(1, player.trackCache.tracks.size());
        MediaTrack<?> audio = (MediaTrack<?>) player.trackCache.tracks.get(0);
        // qualities is only iterated here, so toList copies it to count the entries.
        assertEquals(2, toList(audio.qualities).size());
        assertEquals(48000, ((AudioQualityImpl) audio.getQualityById(2)).audioSamplingRate);

        page(audio.name, "activequalitychanged", "{\"quality\":{\"id\":2}}");
        // The active quality is the object already in qualities under id 2, not a copy.
        assertSame(audio.getQualityById(2), audio.activeQuality);
        page(audio.name, "targetqualitychanged", "{\"qualities\":[{\"id\":1},{\"id\":2}]}");
        assertEquals(2, toList(audio.targetQuality).size());
        // List-level change and removetrack events find the audio track by its uid, 3.
        page("player.audioTracks", "change", "{\"track\":{\"uid\":3,\"enabled\":false}}");
        assertFalse(audio.enabled);
        page("player.audioTracks", "removetrack", "{\"track\":{\"uid\":3}}");
        assertTrue(player.trackCache.tracks.isEmpty());
        assertNull(player.trackCache.getTrackByName(audio.name));

        page("player.videoTracks", "addtrack", "{\"track\":{\"kind\":\"main\",\"id\":\"v1\",\"uid\":4,\"language\":\"\","
                + "\"qualities\":[{\"id\":5,\"bandwidth\":3000000,\"width\":1280,\"height\":720,\"frameRate\":25}],"
                + "\"targetQuality\":[{\"id\":5}]}}");
        // The video track is read from metadataCache, a different cache from the audio track's.
        MediaTrack<?> video = (MediaTrack<?>) player.metadataCache.tracks.get(0);
        assertEquals(720, ((VideoQualityImpl) video.getQualityById(5)).height);
        page(video.name, "activequalitychanged", "{\"quality\":{\"id\":5}}");
        assertSame(video.getQualityById(5), video.activeQuality);
    }

    /**
     * Copies any Iterable into a list so tests can count items of collections they only iterate.
     */
    static List<Object> toList(Iterable<?> items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
