/*
 * Connects the IMA ads SDK to a web page that drives the player. The constructor hands three
 * bridge objects to the player's JsBridge, creates one AdsLoader, and registers player callbacks
 * and this object as an ad state listener. handleAdsRequest turns page JSON into an AdsRequest.
 * The loaded manager arrives through loadedListener, and its events and errors are sent back to
 * the page as JavaScript calls. The bridges read and write this class's public fields directly, so
 * DisplayContainerBridge.initialize must run before a request is built.
 */
package ads.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import ads.ima.bridge.AdManagerBridge;
import ads.ima.bridge.AdsLoaderBridge;
import ads.ima.bridge.DisplayContainerBridge;

import app.ads.listener.AdStateListener;
import app.ads.listener.AdStateListenerRegistry;
import app.ads.vendor.info.AdErrorLogger;
import app.ads.vendor.info.AdInfoLogger;
import app.json.AssetUtils;
import app.lifecycle.Lifecycle;
import app.overlay.OverlayAnchor;
import app.overlay.OverlayHolder;
import app.player.PlayerController;
import app.util.JsBridge;

import media.events.EventTypes;
import media.events.PresentationModeChangeEvent;
import media.events.TimeUpdateEvent;
import media.events.VolumeChangeEvent;

import player.events.EventHandler;

import java.util.Objects;

/**
 * As the AdErrorListener it gets errors from both the loader and every manager. As an
 * AdStateListener it stays in the global registry until release.
 */
public class ImaAdController implements Lifecycle, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdStateListener {

    public ViewGroup parentView;
    public PlayerController environment;
    public ViewGroup adContainer;
    public AdDisplayContainer displayContainer;

    public ImaSdkFactory imaFactory;
    public AdsLoader adsLoader;
    public AdsManager adsManager;
    public DisplayContainerBridge displayBridge;
    public AdManagerBridge managerBridge;
    public AdsLoaderBridge loaderBridge;

    /**
     * contentLoaded copies environment.ready at the latest presentation mode change. playing is
     * set only by DisplayContainerBridge.show and hide, and is true while adContainer is attached
     * to parentView.
     */
    public boolean contentLoaded = false;
    public boolean playing = false;

    public ImaAdController(PlayerController environment, ViewGroup parentView) {

        this.environment = environment;

        this.parentView = parentView;

        imaFactory = ImaSdkFactory.getInstance();

        displayBridge = new DisplayContainerBridge(this);
        environment.bridge.callHandler(displayBridge, "imaDisplayContainerBridge");

        managerBridge = new AdManagerBridge(this, environment.bridge);
        environment.bridge.callHandler(managerBridge, "imaAdManagerBridge");

        loaderBridge = new AdsLoaderBridge(this, environment.bridge);
        environment.bridge.callHandler(loaderBridge, "imaAdsLoaderBridge");

        // One loader is made per controller and reused for every request. Field initializers run
        // before this constructor body, so loadedListener and the three callbacks below are
        // already non-null here.
        adsLoader = imaFactory.createAdsLoader(parentView.getContext());
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(loadedListener);

        // The callbacks and the ad state listener that release() takes away.
        environment.eventBus.addListener(environment, EventTypes.volumeChangeType, adEventCallback, environment.eventBus.listeners);
        environment.eventBus.addListener(environment, EventTypes.timeUpdateType, progressCallback, environment.eventBus.listeners);
        environment.eventBus.addListener(environment, EventTypes.presentationModeChangeType, stateCallback, environment.eventBus.listeners);
        AdStateListenerRegistry.getInstance().listeners.add(this);
    }

    /**
     * A loaded request's manager plays its ads; its events and errors come here.
     */
    public AdsLoader.AdsLoadedListener loadedListener = new AdsLoader.AdsLoadedListener() {
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
            // A second load replaces the earlier manager, which is destroyed first so that only
            // one manager stays alive.
            destroyAdsManager();
            adsManager = event.getAdsManager();
            adsManager.addAdEventListener(ImaAdController.this);
            adsManager.addAdErrorListener(ImaAdController.this);
            // The manager is only initialised here. Playback waits for the page to call
            // AdManagerBridge.start.
            adsManager.init();
        }
    };

    public EventHandler<VolumeChangeEvent> adEventCallback = new EventHandler<VolumeChangeEvent>() {
        @Override
        public void handleEvent(VolumeChangeEvent event) {
        }
    };

    public EventHandler<TimeUpdateEvent> progressCallback = new EventHandler<TimeUpdateEvent>() {
        @Override
        public void handleEvent(TimeUpdateEvent event) {
        }
    };

    public AdErrorEvent.AdErrorListener errorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
        }
    };

    public EventHandler<media.events.PresentationModeChangeEvent> stateCallback = new EventHandler<media.events.PresentationModeChangeEvent>() {
        @Override
        public void handleEvent(media.events.PresentationModeChangeEvent event) {
         contentLoaded = environment.ready;
        }
    };

    @Override
    public void onError() {
        // An ad is skipped only while its view is shown and the content was not ready at the last
        // presentation mode change.
        if (playing && !contentLoaded) {
            adsManager.skip();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // Errors from the loader and from the manager both reach the page through the same loader
        // handler, serialised through AdErrorLogger.
        loaderBridge.eventBridge.evaluate("imaAndroidAdsLoaderEventHandler.onAdsLoaderError(" + AssetUtils.toJson(new AdErrorLogger(adErrorEvent.getError())) + ");", JsBridge.NOOP_CALLBACK);
    }

    /**
     * The page gets the event's type and its ad's details.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        // The ad is kept so that AdManagerBridge.getCurrentAd can answer later. An event with no
        // ad sends a literal null, e.g. "imaAndroidAdsManagerEventHandler.onAdEvent('LOADED',
        // null);".
        managerBridge.currentAd = adEvent.getAd();
        String ad = adEvent.getAd() != null ? AssetUtils.toJson(new AdInfoLogger(adEvent.getAd())) : "null";
        managerBridge.eventBridge.evaluate("imaAndroidAdsManagerEventHandler.onAdEvent('" + adEvent.getType() + "', " + ad + ");", JsBridge.NOOP_CALLBACK);
    }

    public void handleAdsRequest(String overlay, String adsResponse) {
        OverlayHolder holder = null;
        OverlayAnchor anchor = null;
        // Only the overlay string decides the outcome. If it fails to parse, holder stays null. If
        // only adsResponse fails, holder is already set.
        try {
            holder = AssetUtils.fromJson(overlay, OverlayHolder.class);
            anchor = AssetUtils.fromJson(adsResponse, OverlayAnchor.class);
        } catch (Exception e) {
        }
        if (holder != null) {
            AdsRequest request = createAdsRequest(holder);
            adsLoader.requestAds(request);
        }
        else {
            // A missing holder is reported to the same page handler as an SDK load error, using a
            // LOAD / FAILED_TO_REQUEST_ADS error.
            loaderBridge.eventBridge.evaluate("imaAndroidAdsLoaderEventHandler.onAdsLoaderError(" + AssetUtils.toJson(new AdErrorLogger(new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "adLoadError"))) + ");", JsBridge.NOOP_CALLBACK);
        }
    }

    public final AdsRequest createAdsRequest(OverlayHolder overlay) {
        AdsRequest request = imaFactory.createAdsRequest();
        Objects.requireNonNull(overlay);
        // If both are set, adTagUrl wins. If neither is set, the NullPointerException is thrown
        // outside handleAdsRequest's try block and leaves that method.
        if (overlay.adTagUrl != null) {
            request.setAdTagUrl(overlay.adTagUrl);
        } else if (overlay.adsResponse != null) {
            request.setAdsResponse(overlay.adsResponse);
        } else {
            throw new NullPointerException("Both the adTagUrl and the adsResponse of the IMA Request are null");
        }
        // This is whatever DisplayContainerBridge.initialize last created. It is null before that
        // runs, and after release or destroyAdContainer.
        request.setAdDisplayContainer(displayContainer);
        return request;
    }

    @Override
    public void destroy() {
        // Only the views and the display container are torn down. Listeners stay registered and
        // adsManager stays alive until release and destroyAdsManager.
        destroyAdContainer();
    }

    // Unregisters the player event callbacks and this ad state listener.
    public void release() {
        environment.eventBus.removeListener(environment, EventTypes.volumeChangeType, adEventCallback);
        environment.eventBus.removeListener(environment, EventTypes.timeUpdateType, progressCallback);
        environment.eventBus.removeListener(environment, EventTypes.presentationModeChangeType, stateCallback);
        AdStateListenerRegistry.getInstance().listeners.remove(this);
        // The reference is dropped without calling destroy() on the container, unlike
        // destroyAdContainer.
        displayContainer = null;
    }

    public void contentComplete() {
        // This tells the SDK that the content has ended, so it can schedule ads that follow the
        // content.
        adsLoader.contentComplete();
    }

    public void destroyAdsManager() {
        // The null check makes repeated calls harmless, and loadedListener relies on this for the
        // first load.
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
    }

    public void destroyAdContainer() {
        // The container is destroyed before the views are cleared. adContainer is not detached
        // from parentView here; that is done only by DisplayContainerBridge.hide.
        if (displayContainer != null) {
            displayContainer.destroy();
            displayContainer = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }
}
