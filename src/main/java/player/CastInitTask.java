/*
 * Runnable that, when run, gives the player view's shared state a new cast module, built from that
 * state's JS bridge and event bridge. It does this only when an options provider was given, Google
 * Play services report success for the view's own context, and the configured cast mode is not
 * DISABLED. Otherwise the state is left untouched.
 */
package player;

import android.content.Context;

import app.cast.events.PlayerEventBridge;
import app.valsafen.chromecast.CastModule;
import app.util.JsBridge;
import app.util.MainThread;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valsafen.android.api.ValsaFenView;

import player.cast.CastMode;

/**
 * Creates the cast module of a player view when Google Play services are available and casting is not disabled.
 */
public class CastInitTask implements Runnable {

  public final ValsaFenView playerView;
  public final Context context;
  public final OptionsProvider optionsProvider;

  public CastInitTask(ValsaFenView playerView, Context context, OptionsProvider optionsProvider) {
    this.playerView = playerView;
    this.context = context;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public void run() {
    final ValsaFenView playerView = this.playerView;
    // Only the application context reaches the cast module; the Play services check below uses the
    // view's context instead.
    final Context context = this.context.getApplicationContext();
    final OptionsProvider optionsProvider = this.optionsProvider;
    final ValsaFenView.StateWrapper state = playerView.getStateWrapper();
    final CastMode mode = state.config.castMode;
    if (optionsProvider != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(playerView.getContext()) == ConnectionResult.SUCCESS && mode != CastMode.DISABLED) {
      final JsBridge jsBridge = state.jsBridge;
      final PlayerEventBridge eventBridge = state.eventBridge;
      // The main-thread check runs before the module is created, so this task is expected to run
      // on the main thread.
      MainThread.checkMainThread();
      state.castModule = new CastModule(jsBridge, eventBridge, context);
    }
  }
}
