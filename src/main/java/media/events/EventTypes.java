/*
 * Builds the player's event types once, when the class is initialized. Each type pairs a lowercase
 * event name with the factory that turns that event's JSON body into a typed event object. Each
 * type is stored in typesByName under its name, so it can be found by its name string. Fourteen of
 * the types are also kept in typed static fields; the rest are reachable only through the
 * registry.
 */
package media.events;

import app.cast.events.ListenerRegistry;
import app.player.PlayerController;
import player.events.EventType;
import player.event.listener.PlayerEvent;

@SuppressWarnings("all")

public class EventTypes
{ public static final ListenerRegistry<BaseEvent, PlayerController> typesByName = new ListenerRegistry();
  public static final EventType<PlayEvent> playType;
  public static final EventType<PauseEvent> pauseType;
  public static final EventType<RateChangeEvent> rateChangeType;
  public static final EventType<VolumeChangeEvent> volumeChangeType;
  public static final EventType<DurationEvent> durationChangeType;
  public static final EventType<SourceChangeEvent> sourceChangeType;
  public static final EventType<ReadyStateChangeEvent> readyStateChangeType;
  public static final EventType<TimeUpdateEvent> timeUpdateType;
  public static final EventType<EndedEvent> endedType;
  public static final EventType<ErrorEvent> errorType;
  public static final EventType<SeekingEvent> seekingType;
  public static final EventType<SeekedEvent> seekedType;
  public static final EventType<PresentationModeChangeEvent> presentationModeChangeType;
  public static final EventType<DestroyEvent> destroyType;

  static
  { PlayerEvent eventType;
    // Because type arguments are erased, the cast to a generic EventType checks only the raw type
    // at run time. Nothing but the source line itself keeps PlayEvent paired with
    // PlayEvent.FACTORY.
    playType = (EventType<PlayEvent>) (eventType = new PlayerEvent("play", PlayEvent.FACTORY));
    typesByName.listeners.put("play", eventType);
    pauseType = (EventType<PauseEvent>) (eventType = new PlayerEvent("pause", PauseEvent.FACTORY));
    typesByName.listeners.put("pause", eventType);
    rateChangeType = (EventType<RateChangeEvent>) (eventType = new PlayerEvent("ratechange", RateChangeEvent.factory));
    typesByName.listeners.put("ratechange", eventType);
    volumeChangeType = (EventType<VolumeChangeEvent>) (eventType = new PlayerEvent("volumechange", VolumeChangeEvent.FACTORY));
    typesByName.listeners.put("volumechange", eventType);
    // Progress, waiting, playing, loadedmetadata, loadeddata, canplay, canplaythrough,
    // segmentnotfound, encrypted, the two content protection events,
    // nosupportedrepresentationfound and loadstart get no typed field, so they are reachable only
    // by name.
    eventType = new PlayerEvent("progress", ProgressEvent.factory);
    typesByName.listeners.put("progress", eventType);
    durationChangeType = (EventType<DurationEvent>) (eventType = new PlayerEvent("durationchange", DurationEvent.FACTORY));
    typesByName.listeners.put("durationchange", eventType);
    // This is the only registration built with a third constructor argument; every other type uses
    // the two-argument form.
    sourceChangeType = (EventType<SourceChangeEvent>) (eventType = new PlayerEvent("sourcechange", SourceChangeEvent.factory, "valsafenEventProcessors.player_SourceChangeEvent_processor"));
    typesByName.listeners.put("sourcechange", eventType);
    readyStateChangeType = (EventType<ReadyStateChangeEvent>) (eventType = new PlayerEvent("readystatechange", ReadyStateChangeEvent.factory));
    typesByName.listeners.put("readystatechange", eventType);
    timeUpdateType = (EventType<TimeUpdateEvent>) (eventType = new PlayerEvent("timeupdate", TimeUpdateEvent.FACTORY));
    typesByName.listeners.put("timeupdate", eventType);
    eventType = new PlayerEvent("waiting", WaitingEvent.FACTORY);
    typesByName.listeners.put("waiting", eventType);
    eventType = new PlayerEvent("playing", PlayingEvent.factory);
    typesByName.listeners.put("playing", eventType);
    endedType = (EventType<EndedEvent>) (eventType = new PlayerEvent("ended", EndedEvent.FACTORY));
    typesByName.listeners.put("ended", eventType);
    eventType = new PlayerEvent("loadedmetadata", LoadedMetadataEvent.FACTORY);
    typesByName.listeners.put("loadedmetadata", eventType);
    eventType = new PlayerEvent("loadeddata", LoadedDataEvent.FACTORY);
    typesByName.listeners.put("loadeddata", eventType);
    eventType = new PlayerEvent("canplay", CanPlayEvent.FACTORY);
    typesByName.listeners.put("canplay", eventType);
    eventType = new PlayerEvent("canplaythrough", CanPlayThroughEvent.FACTORY);
    typesByName.listeners.put("canplaythrough", eventType);
    eventType = new PlayerEvent("segmentnotfound", SegmentNotFoundEvent.factory);
    typesByName.listeners.put("segmentnotfound", eventType);
    errorType = (EventType<ErrorEvent>) (eventType = new PlayerEvent("error", ErrorEvent.FACTORY));
    typesByName.listeners.put("error", eventType);
    eventType = new PlayerEvent("encrypted", EncryptedEvent.FACTORY);
    typesByName.listeners.put("encrypted", eventType);
    eventType = new PlayerEvent("contentprotectionerror", ProtectionEvent.FACTORY);
    typesByName.listeners.put("contentprotectionerror", eventType);
    eventType = new PlayerEvent("contentprotectionsuccess", ContentProtectionSuccessEvent.FACTORY);
    typesByName.listeners.put("contentprotectionsuccess", eventType);
    eventType = new PlayerEvent("nosupportedrepresentationfound", NoSupportedRepresentationFoundEvent.FACTORY);
    typesByName.listeners.put("nosupportedrepresentationfound", eventType);
    seekingType = (EventType<SeekingEvent>) (eventType = new PlayerEvent("seeking", SeekingEvent.factory));
    typesByName.listeners.put("seeking", eventType);
    seekedType = (EventType<SeekedEvent>) (eventType = new PlayerEvent("seeked", SeekedEvent.factory));
    typesByName.listeners.put("seeked", eventType);
    eventType = new PlayerEvent("presentationmodechange", PresentationModeChangeEvent.factory);
    // From here on, the key is read from the instance's name field instead of a repeated literal,
    // and the typed field is assigned after registration. The stored instance is the same either
    // way.
    typesByName.listeners.put(eventType.name, eventType);
    presentationModeChangeType = (EventType<PresentationModeChangeEvent>) eventType;
    eventType = new PlayerEvent("destroy", DestroyEvent.FACTORY);
    typesByName.listeners.put(eventType.name, eventType);
    destroyType = (EventType<DestroyEvent>) eventType;
    eventType = new PlayerEvent("loadstart", LoadStartEvent.FACTORY);
    // Every name in the block is distinct, so no put replaces an earlier entry, and twenty-seven
    // types end up registered.
    typesByName.listeners.put(eventType.name, eventType);
  }
}
