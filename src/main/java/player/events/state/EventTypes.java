/*
 * Static registry of the cast state event types. Each static block builds a descriptor pairing a
 * name with its factory, stores it in handlers.listeners under that name, and exposes it as an
 * EventType constant, so looking up "statechange" or "error" reaches the factory that parses that
 * event.
 */
package player.events.state;

import app.cast.events.EventDescriptor;
import app.cast.events.ListenerRegistry;
import app.valsafen.chromecast.impl.CastDeviceChannel;

import player.events.EventType;

public class EventTypes {

  /**
   * Registry of the event types in this 'namespace'.
   */
  public static final ListenerRegistry<StateEvent, CastDeviceChannel> handlers =
      new ListenerRegistry<StateEvent, CastDeviceChannel>();

  public static final EventType<StateChangeEvent> stateChangeType;
  static {
    final EventDescriptor<StateChangeEvent, CastDeviceChannel> stateChangeTypeDescriptor =
        new EventDescriptor<StateChangeEvent, CastDeviceChannel>("statechange", StateChangeEvent.FACTORY);
    // The name is written twice, in the descriptor and as the map key, so changing one without the
    // other separates lookup from the type's own name.
    handlers.listeners.put("statechange", stateChangeTypeDescriptor);
    stateChangeType = stateChangeTypeDescriptor;
  }

  public static final EventType<ErrorEvent> errorType;
  static {
    final EventDescriptor<ErrorEvent, CastDeviceChannel> errorTypeDescriptor =
        new EventDescriptor<ErrorEvent, CastDeviceChannel>("error", ErrorEvent.FACTORY);
    handlers.listeners.put("error", errorTypeDescriptor);
    errorType = errorTypeDescriptor;
  }

}
