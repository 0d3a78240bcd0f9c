package com.valsafen.android.api;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.webinterceptor.AssetWebInterceptor;
import app.ads.webinterceptor.ChainedWebResourceInterceptor;
import app.bridge.MessageBridge;
import app.cast.events.PlayerEventBridge;
import app.fullscreen.FullScreenManager;
import app.fullscreen.FullScreenRegistry;
import app.fullscreen.FullScreenToggleListener;
import app.fullscreen2.FullscreenController;
import app.player.PlayerController;
import app.util.JsBridge;
import app.valsafen.bridge.OrientationController;
import app.valsafen.bridge.PlayerWrapper;
import media.events.EventTypes;
import player.PlayerConfig;
import player.PlayerDestroyedException;
import player.PlayerMarker;
import player.ViewEventListener;
import player.ViewTeardown;
import player.state.TrackEventListener;
import valsafen.webview.PlayerHtmlBuilder;
import valsafen.webview.PlayerWebViewImpl;
import valsafen.webview.WebViewBridge;

/**
 * The player view: a web view over the player page, with the Java objects the page talks to.
 * f(), g() and h() destroy, pause and resume it; a destroyed view refuses further use.
 */
public class ValsaFenView extends FrameLayout {

    /** The page, served by the interceptor; relative asset paths resolve under android_asset. */
    public static final String PAGE_URL = "file:///android_asset/player.html";

    public final PlayerConfig config;
    public final WebViewBridge webViewBridge;
    public final PlayerWebViewImpl webView;
    public final FrameLayout container;
    public final JsBridge jsBridge;
    public final PlayerEventBridge eventBridge;
    public final MessageBridge messageBridge;
    public final PlayerController player;
    public final PlayerWrapper tpv;
    public final FullScreenManager fullScreenManager;
    public final FullscreenController fullscreenController;
    public final OrientationController settings;
    public boolean destroyed = false;

    public ValsaFenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        config = new PlayerConfig(false, false, null, null, null, false, null, null, null, null, null, false, null, null);
        webViewBridge = new WebViewBridge(context);
        webView = new PlayerWebViewImpl(context, webViewBridge, new ChainedWebResourceInterceptor(
                new AssetWebInterceptor(context, new PlayerHtmlBuilder(config, null, false), Uri.parse(PAGE_URL))),
                false, false);
        // The container is what moves between this view and the fullscreen activity.
        container = new FrameLayout(context);
        container.addView(webView.webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        webView.addJavascriptInterface2(webViewBridge, "valsafenWebViewBridge");
        jsBridge = new JsBridge(webView);
        eventBridge = new PlayerEventBridge(jsBridge);
        messageBridge = new MessageBridge();
        jsBridge.callHandler(messageBridge, "valsafenMessageBridge");
        player = new PlayerController(webView, jsBridge, eventBridge, config);

        tpv = new PlayerWrapper(this);
        fullScreenManager = new FullScreenManager(tpv);
        fullScreenManager.jsPlayer = jsBridge;
        fullScreenManager.viewHolder = webView;
        jsBridge.callHandler(fullScreenManager.jsBridge, "valsafenFullScreenBridge");
        webViewBridge.createdCallbacks.add(new FullScreenToggleListener(fullScreenManager));
        fullscreenController = new FullscreenController(fullScreenManager);
        tpv.host = fullscreenController;
        settings = new OrientationController(fullscreenController);
        FullScreenRegistry.instance.context = context.getApplicationContext();
        FullScreenRegistry.instance.tpvById.put(tpv.serial, tpv);
        eventBridge.addListener(player, EventTypes.destroyType, new ViewEventListener(this), eventBridge.nativeListeners);

        webView.loadUrl2(PAGE_URL);
    }

    /** The page's player was destroyed: the view goes with it. */
    public static void onEvent(ValsaFenView view) {
        if (!view.destroyed) {
            view.f();
        }
    }

    public PlayerMarker getSettings() {
        checkNotDestroyed();
        return settings;
    }

    public TrackEventListener getPlayer() {
        checkNotDestroyed();
        return player;
    }

    public FullScreenManager getFullScreenManager() {
        checkNotDestroyed();
        return fullScreenManager;
    }

    /** Destroys the view. */
    public void f() {
        checkNotDestroyed();
        new ViewTeardown(this, container, webView).run();
        FullScreenRegistry.instance.tpvById.remove(tpv.serial);
        tpv.view = null;
        destroyed = true;
    }

    /** Pauses the view. */
    public void g() {
        checkNotDestroyed();
        webView.webView.onPause();
        webView.webView.pauseTimers();
        fullScreenManager.onActivityPause();
        FullScreenRegistry.instance.onActivityPause();
    }

    /** Resumes the view. */
    public void h() {
        checkNotDestroyed();
        webView.webView.onResume();
        webView.resumeTimers2();
        fullScreenManager.onActivityResume();
        FullScreenRegistry.instance.onActivityResume();
    }

    public void checkNotDestroyed() {
        if (destroyed) {
            throw new PlayerDestroyedException();
        }
    }
}
