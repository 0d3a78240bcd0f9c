/*
 * Keeps the native side's player state. The constructor registers eleven listeners on the event
 * bus and requests the page's current muted and volume values. It also attaches an IMA ad
 * controller when the ads config allows one. The listeners write volume and ready back into this
 * object. setSource destroys the renderers, passes the source through the registered loaders, and
 * then SourceSetCallback sends the result to the page.
 */
package app.player;

import android.view.ViewGroup;

import ads.ima.ImaAdController;
import app.cast.events.EventBridgeBase;
import app.cast.events.EventTarget;
import app.lifecycle.Lifecycle;
import app.valsafen.bridge.WebViewUnavailableException;
import app.track.media.list.AudioTrackList;
import app.track.media.list.MediaTrackList;
import app.track.media.list.VideoTrackList;
import app.util.JsBridge;
import media.events.BaseEvent;
import media.events.EventTypes;
import player.PlayerConfig;
import player.state.TrackEventListener;
import player.state.ValueCallback2;
import player.texttrack.bridge.TextTrackList;
import texttrack.cue.ActiveQuality;
import texttrack.cue.CueLayout;
import source.PlaybackSourceConfig;
import valsafen.webview.PlayerWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the player state in sync with the events and values coming from the JavaScript bridge.
 */
public class PlayerController implements TrackEventListener, EventTarget<BaseEvent> {

    public final EventBridgeBase eventBus;
    public final JsBridge bridge;

    /**
     * Text track list. Its track map is cleared on every source change, together with the audio
     * and video lists below.
     */
    public final TextTrackList adsController;
    /**
     * Audio track list; metadataCache holds the video track list. Both are built on the shared
     * event bus.
     */
    public final MediaTrackList trackCache;
    public final MediaTrackList metadataCache;

    /**
     * Holds the value setAutoplay last sent. SourceSetCallback reads it to decide whether to call
     * play() after setting a source.
     */
    public boolean autoplay = false;
    /**
     * Starts at 1. It is then overwritten by VolumeCallback's initial read and by each volume
     * change event.
     */
    public double volume = 1;
    /**
     * Starts true. Pause events set it to true and play events set it to false.
     */
    public boolean ready = true;
    /**
     * The loaders that setSource applies. They go through a stack, so the last one in this list
     * runs first: with loaders [A, B], B runs and then A runs on B's output.
     */
    public List<SourceLoader> loaders = new ArrayList<>();
    /**
     * Lifecycle objects destroyed on each setSource call. The ad controller is added here when ads
     * are enabled.
     */
    public List<Lifecycle> renderers = new ArrayList<>();

    public PlayerController(PlayerWebView webView, JsBridge bridge, EventBridgeBase eventBus, PlayerConfig playerConfig) {

        // bridge and eventBus are assigned first because the track lists below are built from
        // them.
        this.bridge = bridge;
        this.eventBus = eventBus;
        this.metadataCache = new VideoTrackList(eventBus);
        this.trackCache = new AudioTrackList(eventBus);
        this.adsController = new TextTrackList(this.eventBus, bridge);
        new ArrayList<>();

        // Every listener goes into the bus's native listener set with this controller as the
        // target. Each listener casts the event to the class that matches its type.
        eventBus.addListener(this, EventTypes.sourceChangeType, new CacheClearListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.durationChangeType, new DurationChangeListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.volumeChangeType, new VolumeListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.endedType, new EndedListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.pauseType, new PauseListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.playType, new PlayListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.readyStateChangeType, new ReadyStateChangeListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.seekingType, new SeekingListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.seekedType, new SeekedListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.rateChangeType, new RateListener(this), eventBus.nativeListeners);
        eventBus.addListener(this, EventTypes.errorType, new ErrorListener(this), eventBus.nativeListeners);

        // Asks the page for its current muted and volume values. The callbacks receive the results
        // and cast them to String.
        bridge.evaluate("player.muted", new MutedCallback(this));
        bridge.evaluate("player.volume", new VolumeCallback(this));

        // Ads are set up only when adsConfig and its options are present and not disabled.
        if (playerConfig.adsConfig != null &&
            playerConfig.adsConfig.options != null &&
            !playerConfig.adsConfig.options.disabled) {

            try {
                // The ad controller uses the parent of the web view's view as its container. If
                // the web view is unavailable, the exception is swallowed and no renderer is
                // added.
                final ImaAdController controller = new ImaAdController(this, (ViewGroup) webView.getView().getParent());
                this.renderers.add(controller);
            }
            catch (WebViewUnavailableException e) {
            }
        }
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
        // The field is updated first, and the page is then told with no result callback.
        this.bridge.evaluateWithCallback("player.autoplay = "+ String.valueOf(autoplay), null);
    }

    public void setSource(PlaybackSourceConfig config) {

        // The loaders are copied into a fresh stack, so popping them during the chain leaves
        // this.loaders intact for the next call.
        Stack<SourceLoader> loaders = new Stack<SourceLoader>();
        loaders.addAll(this.loaders);

        // Existing renderers are destroyed before the new source goes through the loaders.
        for (final Lifecycle renderer : this.renderers) {
            renderer.destroy();
        }

        // SourceSetCallback is built with no completion callback.
        runLoaders(config, loaders, new SourceSetCallback(this, null));
    }

    // Runs the loaders one after another, each on the result of the previous one, then hands the result to the callback.
    public final void runLoaders(final PlaybackSourceConfig config, final Stack<SourceLoader> loaders, final ValueCallback2<PlaybackSourceConfig> callback) {
        // An empty stack ends the chain. With no loaders at all, the callback gets the original
        // config directly.
        if (loaders.empty()) {
            callback.accept(config);
        }
        else {
            // The recursion only continues when the loader calls its handler. A loader that never
            // calls it stops the chain, and the source is never set.
            loaders.pop().load(config, new ValueCallback2<PlaybackSourceConfig>() {
                @Override
                public void accept(PlaybackSourceConfig nextConfig) {
                    runLoaders(nextConfig, loaders, callback);
                }
            });
        }
    }

    /**
     * Name this controller uses as an event target.
     */
    @Override
    public String getEventName() {
        return "player";
    }

}
