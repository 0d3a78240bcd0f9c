/*
 * Hosts the web-based player. It builds a web view whose requests pass through a chain of resource
 * interceptors, puts it in a container frame, and wires the Java objects the page calls together
 * with the player controller and the fullscreen and orientation helpers. Construction also
 * registers the view in the shared fullscreen registry, listens for the page's destroy event, and
 * queues cast setup and then the page load on the main thread. Lifecycle calls are forwarded to
 * the web view and the fullscreen manager. After onDestroy, every accessor and lifecycle method
 * throws PlayerDestroyedException.
 */
package com.valsafen.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.webinterceptor.AssetWebInterceptor;
import app.ads.webinterceptor.ChainedWebResourceInterceptor;
import app.ads.webinterceptor.CorsInterceptor;
import app.ads.webinterceptor.ProtocolRelativeUrlInterceptor;
import app.bridge.MessageBridge;
import app.cast.events.PlayerEventBridge;
import app.fullscreen.FullScreenManager;
import app.fullscreen.FullScreenRegistry;
import app.fullscreen.FullScreenToggleListener;
import app.fullscreen.FullscreenController;
import app.player.PlayerController;
import app.util.JsBridge;
import app.util.MainThread;
import app.valsafen.chromecast.CastModule;
import app.valsafen.global.ActivityHolder;
import app.valsafen.bridge.OrientationController;
import app.valsafen.bridge.PlayerWrapper;
import media.events.EventTypes;
import com.google.android.gms.cast.framework.OptionsProvider;

import player.CastInitTask;
import player.PlayerConfig;
import player.PlayerDestroyedException;
import player.ViewEventListener;
import player.ViewTeardown;
import valsafen.webview.PlayerHtmlBuilder;
import valsafen.webview.PlayerWebViewImpl;
import valsafen.webview.WebViewBridge;

/**
 * The player view: a web view over the player page, with the Java objects the page talks to.
 * onDestroy(), onPause() and onResume() follow the activity's; a destroyed view refuses further
 * use.
 */
public class ValsaFenView extends FrameLayout {

    /** The page, served by the interceptor; relative asset paths resolve under android_asset. */
    public static final String PAGE_URL = "file:///android_asset/player.html";
    /** The manifest meta-data that names the app's cast OptionsProvider. */
    public static final String OPTIONS_PROVIDER = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    /** What the cast module is made from, and the module once made. */
    public static class StateWrapper {
        public final PlayerConfig config;
        public final JsBridge jsBridge;
        public final PlayerEventBridge eventBridge;
        /**
         * The constructor leaves this null.
         */
        public CastModule castModule;

        public StateWrapper(PlayerConfig config, JsBridge jsBridge, PlayerEventBridge eventBridge) {
            this.config = config;
            this.jsBridge = jsBridge;
            this.eventBridge = eventBridge;
        }
    }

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
    public final OptionsProvider optionsProvider;
    public final StateWrapper state;
    /**
     * Only onDestroy sets this, and it is never cleared.
     */
    public boolean destroyed = false;

    public ValsaFenView(Context context, AttributeSet attrs) {
        // This is the layout-inflation path: its config has every boolean argument false and every
        // other argument null.
        this(context, attrs, new PlayerConfig(false, false, null, null, null, false, null, null, null, null, null, false, null, null));
    }

    /** A player view built from the caller's configuration. */
    public ValsaFenView(Context context, PlayerConfig config) {
        this(context, null, config);
    }

    private ValsaFenView(Context context, AttributeSet attrs, PlayerConfig config) {
        super(context, attrs);
        this.config = config;
        // The options provider is resolved first because both the page builder and the cast task
        // take it. If the manifest names a class that can't be built, construction fails here.
        optionsProvider = findOptionsProvider(context);
        webViewBridge = new WebViewBridge(context);
        webView = new PlayerWebViewImpl(context, webViewBridge, new ChainedWebResourceInterceptor(
                new AssetWebInterceptor(context, new PlayerHtmlBuilder(config, optionsProvider, false), Uri.parse(PAGE_URL)),
                new ProtocolRelativeUrlInterceptor(), new CorsInterceptor()),
                false, false);
        // The container is what moves between this view and the fullscreen activity.
        container = new FrameLayout(context);
        container.addView(webView.webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The bridge is added during construction, before the loadUrl queued below can run.
        webView.addJavascriptInterface(webViewBridge, "valsafenWebViewBridge");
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
        // The wrapper and the controller refer to each other: the wrapper is built first, and the
        // controller is attached as its host once it exists.
        tpv.host = fullscreenController;
        settings = new OrientationController(fullscreenController);
        // The registry is a shared singleton. It keeps only the application context, and it can
        // find this view's wrapper by serial until onDestroy removes it.
        FullScreenRegistry.instance.context = context.getApplicationContext();
        FullScreenRegistry.instance.tpvById.put(tpv.serial, tpv);
        // The destroy listener holds this view. onEvent, below, skips views that are already
        // destroyed.
        eventBridge.addListener(player, EventTypes.destroyType, new ViewEventListener(this), eventBridge.nativeListeners);

        // The cast module, when the app has cast on, is in place before the page loads.
        state = new StateWrapper(config, jsBridge, eventBridge);
        // Only the first cast-enabled view creates the shared ActivityHolder. Later views reuse
        // it, and views without cast never create one.
        if (optionsProvider != null && ActivityHolder.instance == null) {
            ActivityHolder.instance = new ActivityHolder(context);
        }
        // Posting defers both steps until after the constructor returns. Posts to the same handler
        // run in order, so CastInitTask runs before loadUrl.
        MainThread.HANDLER.post(new CastInitTask(this, context, optionsProvider));
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(PAGE_URL);
            }
        });
    }

    /** The OptionsProvider the app's manifest names, as the Cast framework finds it; none: cast is off. */
    public static OptionsProvider findOptionsProvider(Context context) {
        try {
            // metaData is null when the application declares no meta-data. That case counts as
            // cast being off, the same as a missing key.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString(OPTIONS_PROVIDER);
            // The named class needs an accessible no-argument constructor. Any reflection failure
            // becomes an IllegalStateException, so a bad manifest entry fails construction instead
            // of turning cast off.
            return name == null ? null : (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Can't make the cast options provider", e);
        }
    }

    public StateWrapper getStateWrapper() {
        checkNotDestroyed();
        return state;
    }

    /** The page's player was destroyed: the view goes with it. */
    public static void onEvent(ValsaFenView view) {
        // Without this check, a destroy event arriving after the app has already called onDestroy
        // would throw.
        if (!view.destroyed) {
            view.onDestroy();
        }
    }

    public OrientationController getSettings() {
        checkNotDestroyed();
        return settings;
    }

    public PlayerController getPlayer() {
        checkNotDestroyed();
        return player;
    }

    public FullScreenManager getFullScreenManager() {
        checkNotDestroyed();
        return fullScreenManager;
    }

    /** Destroys the view. */
    public void onDestroy() {
        // A second call throws here instead of tearing the view down twice.
        checkNotDestroyed();
        // The flag is set last, so checkNotDestroyed still passes while the teardown runs.
        new ViewTeardown(this, container, webView).run();
        // Removing the wrapper by serial drops the registry's reference, so the registry no longer
        // finds this view.
        FullScreenRegistry.instance.tpvById.remove(tpv.serial);
        tpv.view = null;
        destroyed = true;
    }

    /** Pauses the view. */
    public void onPause() {
        checkNotDestroyed();
        // The web view is paused before the fullscreen manager and then the shared registry are
        // told; onResume follows the same order.
        webView.webView.onPause();
        webView.webView.pauseTimers();
        fullScreenManager.onActivityPause();
        FullScreenRegistry.instance.onActivityPause();
    }

    /** Resumes the view. */
    public void onResume() {
        checkNotDestroyed();
        webView.webView.onResume();
        webView.resumeTimers();
        fullScreenManager.onActivityResume();
        FullScreenRegistry.instance.onActivityResume();
    }

    /**
     * Every accessor and lifecycle method calls this first. The static methods findOptionsProvider
     * and onEvent do not.
     */
    public void checkNotDestroyed() {
        if (destroyed) {
            throw new PlayerDestroyedException();
        }
    }
}
