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
  public final OptionsProvider optionsProvider;
  public final boolean globalOnly;

  public PlayerHtmlBuilder(PlayerConfig config, OptionsProvider optionsProvider, boolean globalOnly) {
    this.config = config;
    this.optionsProvider = optionsProvider;
    this.globalOnly = globalOnly;
  }

  public final String buildHtml(final Context context) {

    final String receiverApplicationId = optionsProvider != null ? optionsProvider.getCastOptions(context).getReceiverApplicationId() : "";

    final boolean chromecast = optionsProvider != null;

    final PlaybackOptions startupOptions = config.adsConfig;
    final boolean ima = startupOptions != null && startupOptions.options != null && !startupOptions.options.enabled;

    String template;
    try {
      template = AssetUtils.readString(context.getAssets().open("valsafen/player.template.html"));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    String html = template.replaceAll("<!-- PAGE_TITLE_GOES_HERE -->", globalOnly ? "ValsaFen Core" : "ValsaFen WebView");

    final String defaultCss = config.loop && !config.chromeless ? AssetUtils.styleTag("valsafen/ui.css") : "<!-- VALSAFEN_CSS_NOT_LOADED -->";
    final String sdkCss = AssetUtils.styleTag("valsafen/sdk-ui.css");
    html = html.replaceAll("<!-- DEFAULT_CSS_GOES_HERE -->", defaultCss);
    html = html.replaceAll("<!-- SDK_CSS_GOES_HERE -->", sdkCss);

    String cssPaths = "";
    for (String path : Collections.unmodifiableList(config.sources)) {
      cssPaths = cssPaths + AssetUtils.styleTag(path) + "\n";
    }
    html = html.replaceAll("<!-- CSS_PATHS_GOES_HERE -->", cssPaths);

    final String serializerJs = AssetUtils.scriptTag("valsafen/serializer.js");
    html = html.replaceAll("<!-- SERIALIZER_JS_GOES_HERE -->", serializerJs);

    final String sdkUtilsJs = AssetUtils.scriptTag("valsafen/sdk-utils.js");
    html = html.replaceAll("<!-- SDK_UTILS_JS_GOES_HERE -->", sdkUtilsJs);

    final String eventProcessorsJs = AssetUtils.scriptTag("valsafen/event-processors.js");
    html = html.replaceAll("<!-- EVENT_PROCESSORS_JS_GOES_HERE -->", eventProcessorsJs);

    final String chromecastSenderJs = chromecast ? AssetUtils.scriptTag("valsafen/chromecast-sender.js") : "<!-- CHROMECAST_SENDER_JS_NOT_LOADED -->";
    html = html.replaceAll("<!-- CHROMECAST_SENDER_JS_GOES_HERE -->", chromecastSenderJs);


    final String imaJs = ima ? AssetUtils.scriptTag("https://imasdk.googleapis.com/js/sdkloader/ima3.js") : "<!-- GOOGLE_IMA_NOT_LOADED -->";
    html = html.replaceAll("<!-- GOOGLE_IMA_JS_GOES_HERE -->", imaJs);

    boolean youbora = false;
    for (AnalyticsIntegration integration : Collections.unmodifiableList(config.adBreaks)) {
      if (integration.getVendor().equals(AnalyticsType.YOUBORA)) {
        youbora = true;
        break;
      }
    }

    final String youboraJs = youbora ? AssetUtils.scriptTag("https://smartplugin.youbora.com/v6/js/adapters/valsafen2/6.0.0/sp.min.js") : "<!-- YOUBORA_NOT_LOADED -->";
    html = html.replaceAll("<!-- YOUBORA_JS_GOES_HERE -->", youboraJs);

    html = html.replaceAll("<!-- VALSAFEN_CONVIVA_JS -->", "<!-- CONVIVA_NOT_LOADED -->");
    html = html.replaceAll("<!-- CONVIVA_SDK_GOES_HERE -->", "<!-- CONVIVA_NOT_LOADED -->");

    final String callbackUtilsJs = AssetUtils.scriptTag("valsafen/javascript-interface-callback-utils.js");
    html = html.replaceAll("<!-- CALLBACK_UTILS_JS_GOES_HERE -->", callbackUtilsJs);

    final String segmentDownloadHelperJs = AssetUtils.scriptTag("valsafen/segment-download-helper.js");
    html = html.replaceAll("<!-- SEGMENT_DOWNLOAD_HELPER_JS_GOES_HERE -->", segmentDownloadHelperJs);

    final String cacheHelperJs = globalOnly ? AssetUtils.scriptTag("valsafen/cache-helper.js") : "<!-- CACHE_HELPER_JS_NOT_LOADED -->";
    html = html.replaceAll("<!-- CACHE_HELPER_JS_GOES_HERE -->", cacheHelperJs);

    final String valsafenJs = AssetUtils.scriptTag(config.chromeless ? "valsafen/ValsaFen.chromeless.js" : "valsafen/ValsaFen.js");
    html = html.replaceAll("<!-- VALSAFEN_JS_GOES_HERE -->", valsafenJs);

    final String fullscreenJs = AssetUtils.scriptTag("valsafen/fullscreen.js");
    html = html.replaceAll("<!-- FULLSCREEN_JS_GOES_HERE -->", fullscreenJs);

    final String paths = AssetUtils.scriptTags(Collections.unmodifiableList(config.cues));
    html = html.replaceAll("<!-- JS_PATHS_GOES_HERE -->", paths);

    final String pretheoPaths = AssetUtils.scriptTags(config.extras);
    html = html.replaceAll("<!-- PRETHEO_JS_PATHS_GOES_HERE -->", pretheoPaths);

    html = html.replaceAll("__CHROMECAST_RECEIVER_APPID_GOES_HERE__", receiverApplicationId);
    html = html.replaceAll("__CHROMELESS_ENABLED__", String.valueOf(config.chromeless));
    html = html.replaceAll("__GLOBAL_ONLY__", String.valueOf(globalOnly));

    final String configuration = app.json.AssetUtils.toJson(new PlayerSettings(Collections.unmodifiableList(
            config.adBreaks), receiverApplicationId, config.adsConfig, config.analytics,
            config.castMode, config.playbackRate, config.fullscreen, config.sourceOptions));
    html = html.replaceAll("__PLAYER_CONFIGURATION_GOES_HERE__", configuration);

    return html;
  }
}
