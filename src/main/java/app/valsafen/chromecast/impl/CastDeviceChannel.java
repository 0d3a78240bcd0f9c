/*
 * Connects the cast client bridge to the player's event registry. Construction builds the
 * CastClientBridge, which requires the main thread, then creates error and state-change
 * dispatchers and subscribes them. subscribe and unsubscribe are guarded by the subscribed flag,
 * so repeated calls add or remove each dispatcher at most once.
 */
package app.valsafen.chromecast.impl;

import android.content.Context;

import player.cast.status.CastError;
import player.cast.status.CastState;
import player.events.ParseContext;
import player.events.state.ErrorEvent;
import player.events.state.EventTypes;
import player.events.state.StateChangeEvent;
import player.events.state.StateEvent;
import app.cast.chromecast.CastClientBridge;
import app.cast.events.EventBridgeBase;
import app.cast.events.EventDispatcher;
import app.cast.events.EventTarget;
import app.util.JsBridge;
import app.json.wrap.EventData;

public class CastDeviceChannel implements EventTarget<StateEvent> {
    public final CastClientBridge bridge;
    public final EventDispatcher<ErrorEvent> errorDispatcher;
    public final EventBridgeBase registry;
    public final EventDispatcher<StateChangeEvent> stateChangeDispatcher;
    /**
     * True between subscribe and unsubscribe; it keeps both dispatchers registered or removed as a
     * pair.
     */
    public boolean subscribed = false;

    public CastDeviceChannel(JsBridge jsBridge, EventBridgeBase eventBridgeBase, Context context) {
        this.registry = eventBridgeBase;
        this.bridge = new CastClientBridge(context, jsBridge);
        this.errorDispatcher = new EventDispatcher<ErrorEvent>() {
            @Override
            public void dispatch(ErrorEvent errorEvent, EventData eventData) {
                // The error is read but not acted upon.
                CastError error = errorEvent.errorStatus;
            }
        };
        this.stateChangeDispatcher = new EventDispatcher<StateChangeEvent>() {
            @Override
            public void dispatch(StateChangeEvent stateChangeEvent, EventData eventData) {
                // The new state is read but not acted upon.
                CastState status = stateChangeEvent.state;
            }
        };
        subscribe();
    }

    public final void subscribe() {
        if (!this.subscribed) {
            // Added to the registry's nativeListeners; removal in unsubscribe passes the same
            // target, type and dispatcher instances to removeChromecastListener.
            this.registry.addListener(this, EventTypes.errorType, this.errorDispatcher, this.registry.nativeListeners);
            this.registry.addListener(this, EventTypes.stateChangeType, this.stateChangeDispatcher, this.registry.nativeListeners);
            this.subscribed = true;
        }
    }

    public final void unsubscribe() {
        if (this.subscribed) {
            this.registry.removeChromecastListener(this, EventTypes.errorType, this.errorDispatcher);
            this.registry.removeChromecastListener(this, EventTypes.stateChangeType, this.stateChangeDispatcher);
            this.subscribed = false;
        }
    }

    @Override
    public String getEventName() {
        return "player.cast.chromecast";
    }
}
