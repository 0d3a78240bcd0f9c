/*
 * Builds a typed Event from the bridge, its descriptor, the parsed JSON data and the target
 * context.
 */
package app.cast.events;

import app.util.JsBridge;

import player.events.ParseContext;
import player.events.Event;

import org.json.JSONObject;

public interface EventFactory<E extends Event, D extends ParseContext> {
    E create(JsBridge bridge, EventDescriptor<E, D> description, JSONObject json, D context);
}
