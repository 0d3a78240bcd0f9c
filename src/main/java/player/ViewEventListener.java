package player;

import app.cast.events.EventDispatcher;
import app.json.wrap.EventData;

import com.valsafen.android.api.ValsaFenView;

import player.events.Event;

/**
 * {@link EventDispatcher} that notifies the player view of each dispatched event.
 */
public class ViewEventListener implements EventDispatcher {

  public final ValsaFenView playerView;

  public ViewEventListener(ValsaFenView playerView) {
    this.playerView = playerView;
  }

  @Override
  public void dispatch(Event event, EventData eventData) {
    // Event and data are ignored. Every dispatch only notifies the view, whatever the event type.
    ValsaFenView.onEvent(this.playerView);
  }
}
