/*
 * Builds the player page's HTML from an asset template by replacing marker comments and tokens
 * with style tags, script tags, not-loaded comments and values from the player config. The
 * constructor fixes the config, an optional cast options provider and a global-only flag, and
 * buildHtml reads all three. Each feature is switched by choosing either a real tag or a
 * *_NOT_LOADED comment, so a marker whose text does not match the template exactly stays in the
 * output unchanged. The config itself is serialized to JSON and inlined last.
 */
package valsafen.webview;

import android.content.Context;

import com.google.android.gms.cast.framework.OptionsProvider;

import lib.common.util.text.assets.AssetUtils;
import player.PlayerConfig;
import player.ads.PlaybackOptions;
import app.analytics.AnalyticsIntegration;
import app.analytics.AnalyticsType;
import app.valsafen.bridge.PlayerSettings;

import java.io.IOException;
import java.util.Collections;

public class PlayerHtmlBuilder {
  public final PlayerConfig config;
  /**
   * May be null; null leaves out the cast sender script and makes the receiver id empty.
   */
  public final OptionsProvider optionsProvider;
  /**
   * True selects the Core page title, loads the cache helper script and is also written into the
   * page as __GLOBAL_ONLY__.
   */
  public final boolean globalOnly;

  public PlayerHtmlBuilder(PlayerConfig config, OptionsProvider optionsProvider, boolean globalOnly) {
    this.config = config;
    this.optionsProvider = optionsProvider;
    this.globalOnly = globalOnly;
  }

  /**
   * Needs the context's asset manager; a missing or unreadable template surfaces as a
   * RuntimeException wrapping the IOException.
   */
  public final String buildHtml(final Context context) {

    // The receiver id is fetched once and reused for both the page token and the JSON settings.
    final String receiverApplicationId = optionsProvider != null ? optionsProvider.getCastOptions(context).getReceiverApplicationId() : "";

    final boolean chromecast = optionsProvider != null;

    final PlaybackOptions startupOptions = config.adsConfig;
    // The ads script loads only when the ads config and its options both exist and the options are
    // not disabled; for example, null options mean no ads script.
    final boolean ima = startupOptions != null && startupOptions.options != null && !startupOptions.options.disabled;

    String template;
    try {
      template = AssetUtils.readString(context.getAssets().open("valsafen/player.template.html"));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    String html = template.replace("<!-- PAGE_TITLE_GOES_HERE -->", globalOnly ? "ValsaFen Core" : "ValsaFen WebView");

    // Default UI styles need loop on and chromeless off; for example, loop=true with
    // chromeless=true gives the not-loaded marker.
    final String defaultCss = config.loop && !config.chromeless ? AssetUtils.styleTag("valsafen/ui.css") : "<!-- VALSAFEN_CSS_NOT_LOADED -->";
    final String sdkCss = AssetUtils.styleTag("valsafen/sdk-ui.css");
    html = html.replace("<!-- DEFAULT_CSS_GOES_HERE -->", defaultCss);
    html = html.replace("<!-- SDK_CSS_GOES_HERE -->", sdkCss);

    String cssPaths = "";
    // Each path in config.sources becomes its own style tag plus a newline; an empty list yields
    // an empty replacement.
    for (String path : Collections.unmodifiableList(config.sources)) {
      cssPaths = cssPaths + AssetUtils.styleTag(path) + "\n";
    }
    html = html.replace("<!-- CSS_PATHS_GOES_HERE -->", cssPaths);

    final String serializerJs = AssetUtils.scriptTag("valsafen/serializer.js");
    html = html.replace("<!-- SERIALIZER_JS_GOES_HERE -->", serializerJs);

    final String sdkUtilsJs = AssetUtils.scriptTag("valsafen/sdk-utils.js");
    html = html.replace("<!-- SDK_UTILS_JS_GOES_HERE -->", sdkUtilsJs);

    final String eventProcessorsJs = AssetUtils.scriptTag("valsafen/event-processors.js");
    html = html.replace("<!-- EVENT_PROCESSORS_JS_GOES_HERE -->", eventProcessorsJs);

    final String chromecastSenderJs = chromecast ? AssetUtils.scriptTag("valsafen/chromecast-sender.js") : "<!-- CHROMECAST_SENDER_JS_NOT_LOADED -->";
    html = html.replace("<!-- CHROMECAST_SENDER_JS_GOES_HERE -->", chromecastSenderJs);


    final String imaJs = ima ? AssetUtils.scriptTag("https://imasdk.googleapis.com/js/sdkloader/ima3.js") : "<!-- GOOGLE_IMA_NOT_LOADED -->";
    html = html.replace("<!-- GOOGLE_IMA_JS_GOES_HERE -->", imaJs);

    boolean youbora = false;
    // Stops at the first integration of the checked vendor type, so the vendor script is added
    // once however many match.
    for (AnalyticsIntegration integration : Collections.unmodifiableList(config.adBreaks)) {
      if (integration.getVendor().equals(AnalyticsType.YOUBORA)) {
        youbora = true;
        break;
      }
    }

    final String youboraJs = youbora ? AssetUtils.scriptTag("https://smartplugin.youbora.com/v6/js/adapters/valsafen2/6.0.0/sp.min.js") : "<!-- YOUBORA_NOT_LOADED -->";
    html = html.replace("<!-- YOUBORA_JS_GOES_HERE -->", youboraJs);

    // Both markers for this analytics SDK are unconditionally replaced with not-loaded comments,
    // so it is never included.
    html = html.replace("<!-- VALSAFEN_CONVIVA_JS -->", "<!-- CONVIVA_NOT_LOADED -->");
    html = html.replace("<!-- CONVIVA_SDK_GOES_HERE -->", "<!-- CONVIVA_NOT_LOADED -->");

    final String callbackUtilsJs = AssetUtils.scriptTag("valsafen/javascript-interface-callback-utils.js");
    html = html.replace("<!-- CALLBACK_UTILS_JS_GOES_HERE -->", callbackUtilsJs);

    final String segmentDownloadHelperJs = AssetUtils.scriptTag("valsafen/segment-download-helper.js");
    html = html.replace("<!-- SEGMENT_DOWNLOAD_HELPER_JS_GOES_HERE -->", segmentDownloadHelperJs);

    final String cacheHelperJs = globalOnly ? AssetUtils.scriptTag("valsafen/cache-helper.js") : "<!-- CACHE_HELPER_JS_NOT_LOADED -->";
    html = html.replace("<!-- CACHE_HELPER_JS_GOES_HERE -->", cacheHelperJs);

    // Chromeless mode swaps in a different main player script, matching the flag written into
    // __CHROMELESS_ENABLED__ below.
    final String valsafenJs = AssetUtils.scriptTag(config.chromeless ? "valsafen/ValsaFen.chromeless.js" : "valsafen/ValsaFen.js");
    html = html.replace("<!-- VALSAFEN_JS_GOES_HERE -->", valsafenJs);

    final String fullscreenJs = AssetUtils.scriptTag("valsafen/fullscreen.js");
    html = html.replace("<!-- FULLSCREEN_JS_GOES_HERE -->", fullscreenJs);

    final String paths = AssetUtils.scriptTags(Collections.unmodifiableList(config.cues));
    html = html.replace("<!-- JS_PATHS_GOES_HERE -->", paths);

    final String pretheoPaths = AssetUtils.scriptTags(config.extras);
    html = html.replace("<!-- PRETHEO_JS_PATHS_GOES_HERE -->", pretheoPaths);

    // Plain tokens are filled after the tag markers; without an options provider the receiver id
    // token is replaced with an empty string.
    html = html.replace("__CHROMECAST_RECEIVER_APPID_GOES_HERE__", receiverApplicationId);
    html = html.replace("__CHROMELESS_ENABLED__", String.valueOf(config.chromeless));
    html = html.replace("__GLOBAL_ONLY__", String.valueOf(globalOnly));

    // Settings built from the ad breaks list, the receiver id and several config fields are
    // serialized to JSON and inserted verbatim into the page.
    final String configuration = app.json.AssetUtils.toJson(new PlayerSettings(Collections.unmodifiableList(
            config.adBreaks), receiverApplicationId, config.adsConfig, config.analytics,
            config.castMode, config.playbackRate, config.fullscreen, config.sourceOptions));
    html = html.replace("__PLAYER_CONFIGURATION_GOES_HERE__", configuration);

    return html;
  }
}
