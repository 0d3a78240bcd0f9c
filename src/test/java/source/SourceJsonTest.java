/*
 * Checks the JSON that connects the player's source and configuration objects to its web page. One
 * test sets a source through PlayerController and looks for the exact setSource script among the
 * recorded scripts. Another reads JSON through AssetUtils and asserts which subclass each type tag
 * or integration value selects, including a failure for an unknown value. The last builds the
 * player HTML and searches it for the analytics settings.
 */
package source;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testing.AppUsers.idle;

import android.content.Context;

import app.ads.AdBreak;
import app.ads.AdElement;
import app.ads.config.AdCue;
import app.ads.config.AdSlot;
import app.ads.model.VideoMetadata;
import app.analytics.AnalyticsConfig;
import app.analytics.AnalyticsIntegration;
import app.analytics.YouboraConfig;
import app.catalog.CatalogItemType;
import app.catalog.CatalogRequest;
import app.cast.events.PlayerEventBridge;
import app.drm.DrmConfig;
import app.drm.config.DrmAssetConfig;
import app.drm.config.DrmKeyConfig;
import app.json.AssetUtils;
import app.player.PlayerController;
import app.player.rating.ratings.MpaaRating;
import app.util.JsBridge;
import player.PlayerConfig;
import testing.RecordingWebView;
import valsafen.webview.PlayerHtmlBuilder;
import valsafen.webview.PlayerWebViewImpl;
import valsafen.webview.WebViewBridge;

import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * RecordingWebView gathers the scripts sent to web views, which the first test searches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class SourceJsonTest {

    @Test
    public void aSourceReachesThePageWithEveryField() {
        Context context = RuntimeEnvironment.getApplication();
        // The web view, its bridge, the JS bridge, the event bridge and the controller are wired
        // by hand, and the PlayerConfig has every option off or null.
        PlayerWebViewImpl webView = new PlayerWebViewImpl(context, new WebViewBridge(context), request -> null, false, false);
        JsBridge js = new JsBridge(webView);
        PlayerController player = new PlayerController(webView, js, new PlayerEventBridge(js), new PlayerConfig(false, false,
                null, null, null, false, null, null, null, null, null, false, null, null));
        webView.getBridge().onValsaFenCreatedInJS();
        // The expected JSON shows how the item is written: both config objects come out as {}, HLS
        // becomes the application/vnd.apple.mpegurl type, duration stays 120.0, and the source is
        // wrapped with empty extras, cues and subtitles arrays.
        player.setSource(PlaybackSourceConfig.Builder.of(new SourceItem("https://example.com/live.m3u8", new DrmAssetConfig(),
                SourceType.HLS, 120.0, true, true, new AdBreak(), true, "Noticias", null)).build());
        idle();
        assertTrue(RecordingWebView.scripts.toString(), RecordingWebView.scripts.contains("valsafenSdkUtils.setSource({\"sources\":[{"
                + "\"src\":\"https://example.com/live.m3u8\",\"config\":{},\"type\":\"application/vnd.apple.mpegurl\","
                + "\"duration\":120.0,\"live\":true,\"drm\":{},\"autoPlay\":true,\"title\":\"Noticias\",\"poster\":true}],"
                + "\"extras\":[],\"cues\":[],\"subtitles\":[]})"));
    }

    @Test
    public void polymorphicReads() {
        // Asked for a SourceItem, JSON carrying this integration value comes back as a
        // CatalogRequest. Its id fills urls, assetType picks CatalogItemType.CHANNEL,
        // preplayParameters becomes the details data, and ping fills the flags.
        SourceItem catalog = AssetUtils.fromJson("{\"integration\":\"verizon-media\",\"id\":[\"a1\",\"a2\"],\"assetType\":\"channel\","
                + "\"preplayParameters\":{\"ad\":\"on\"},\"contentProtected\":true,\"ping\":{\"active\":true,\"locked\":false,\"tag\":true}}", SourceItem.class);
        CatalogRequest request = (CatalogRequest) catalog;
        assertArrayEquals(new String[] {"a1", "a2"}, request.urls);
        assertEquals(CatalogItemType.CHANNEL, request.kind);
        assertEquals("on", request.details.getData().get("ad"));
        assertEquals(Boolean.TRUE, request.flags.tag);
        // Writing the request back must restore the same JSON keys, so the mapping holds in both
        // directions.
        String written = AssetUtils.toJson(request);
        assertTrue(written, written.contains("\"id\":[\"a1\",\"a2\"]") && written.contains("\"assetType\":\"channel\"")
                && written.contains("\"preplayParameters\":{\"ad\":\"on\"}") && written.contains("\"contentProtected\":true")
                && written.contains("\"ping\":{\"active\":true,\"locked\":false,\"tag\":true}"));

        // With no tag at the top level the item stays a plain SourceItem with type MP4, while the
        // integration values inside config and drm pick DrmAssetConfig and AdBreak for those
        // fields.
        SourceItem plain = AssetUtils.fromJson("{\"src\":\"https://example.com/v.mp4\",\"type\":\"video/mp4\","
                + "\"config\":{\"integration\":\"axinom\"},\"drm\":{\"integration\":\"google-dai\"}}", SourceItem.class);
        assertSame(SourceItem.class, plain.getClass());
        assertSame(SourceType.MP4, plain.type);
        assertSame(DrmAssetConfig.class, plain.config.getClass());
        assertSame(AdBreak.class, plain.drm.getClass());

        // For DrmConfig, a known integration selects DrmKeyConfig, a missing one gives the base
        // class, and an unknown one throws JsonParseException.
        assertSame(DrmKeyConfig.class, AssetUtils.fromJson("{\"integration\":\"titanium\"}", DrmConfig.class).getClass());
        assertSame(DrmConfig.class, AssetUtils.fromJson("{}", DrmConfig.class).getClass());
        try {
            AssetUtils.fromJson("{\"integration\":\"nobody\"}", DrmConfig.class);
            fail();
        } catch (JsonParseException expected) {
        }
        // availabilityType picks the AdElement subclass: vod gives AdCue and LIVE gives AdSlot.
        assertSame(AdCue.class, AssetUtils.fromJson("{\"availabilityType\":\"vod\"}", AdElement.class).getClass());
        assertSame(AdSlot.class, AssetUtils.fromJson("{\"availabilityType\":\"LIVE\"}", AdElement.class).getClass());

        // no "meta": the asset still reads, with an empty meta
        VideoMetadata asset = AssetUtils.fromJson("{\"asset\":\"as1\",\"desc\":\"Capítulo\",\"duration\":1320.5,\"movie_rating\":\"3\","
                + "\"thumbs\":[{\"url\":\"t1\"},{\"url\":\"t2\"}],\"boundary_details\":[{\"c3\":1},{\"halftime\":2},{\"x\":0}],\"rates\":[800,1200]}", VideoMetadata.class);
        // Snake-case keys fill camel-case fields. The three boundary_details entries read as two,
        // and the rating string reads as MpaaRating.PG_13.
        assertEquals("as1", asset.asset);
        assertEquals(1320.5, asset.duration, 0);
        assertEquals(2, asset.thumbs.size());
        assertEquals(2, asset.boundaryDetails.size());
        assertEquals(Arrays.asList(800, 1200), asset.rates);
        assertEquals(MpaaRating.PG_13, asset.movieRating);
        assertEquals(new HashMap<>(), asset.meta);
    }

    @Test
    public void analyticsReachThePlayerConfiguration() {
        // Both analytics integrations passed in PlayerConfig must appear in the HTML the builder
        // writes, each with its account or partner fields, and the page must load sp.min.js.
        List<AnalyticsIntegration> analytics = Arrays.asList(new YouboraConfig("youbora-account"),
                new AnalyticsConfig("moat-partner", "Noticias", false, false, true));
        String html = new PlayerHtmlBuilder(new PlayerConfig(false, false, null, null, null, false, analytics, null, null,
                null, null, false, null, null), null, false).buildHtml(RuntimeEnvironment.getApplication());
        assertTrue(html, html.contains("\"integration\":\"youbora\"") && html.contains("\"accountCode\":\"youbora-account\"")
                && html.contains("{\"accountCode\":\"moat-partner\",\"title\":\"Noticias\",\"vendor\":\"moat\"}]}"));
        assertTrue(html.contains("sp.min.js"));
    }
}
