/*
 * Home screen variant with only the player and the update check. onCreate starts a fixed HLS
 * stream with autoplay, then sets the installed version code as the Remote Config default for
 * "latest_app_version", fetches and activates. When the remote value is higher, it shows an update
 * dialog that cannot be cancelled. The player follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.tv.ui.screen.listener.HomeActivityUpdateClickListener;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valsafen.android.api.ValsaFenView;


import java.util.HashMap;

public class HomeActivity extends AppCompatActivity {

    public ValsaFenView playerView;

    public FirebaseRemoteConfig remoteConfig;
    public HashMap<String, Object> configDefaults;

    public HomeActivity() {
        // Taken at construction so the instance exists before onCreate sets defaults and settings
        // on it.
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        playerView = (ValsaFenView) findViewById(R.id.valsafen_view);

        playerView.getSettings().setActive(true);

        String ssa = "https://video1.getstreamhosting.com:1936/8064/8064/playlist.m3u8";
        source.PlaybackSourceConfig sourced = source.PlaybackSourceConfig.Builder.of(new source.SourceItem(ssa, null,
                source.SourceType.HLS, null, false,
                true, null, null, null, null)).build();
        playerView.getPlayer().setSource(sourced);
        playerView.getPlayer().setAutoplay(true);



        //Configuracion Firebase
        configDefaults = new HashMap<>();
        // Defaulting to the installed code means a missing remote key compares equal, which gives
        // the up-to-date toast instead of the dialog.
        configDefaults.put("latest_app_version", getVersionCode());
        remoteConfig.setDefaults(configDefaults);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.developerModeEnabled = true;
        remoteConfig.setConfigSettings(settingsBuilder.build());

        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {

                    remoteConfig.activateFetched();
                    // Example: installed code 20 and remote 21 gives 20 < 21, so the dialog
                    // appears; a remote value of 20 shows the toast. A failed fetch shows "Error",
                    // and nothing is activated.
                    int latestAppVersion = (int) remoteConfig.getLong("latest_app_version");
                    if (getVersionCode() < latestAppVersion) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                        AlertController.AlertParams params = builder.P;
                        params.mPositiveButtonText = "Actualizar";
                        // The positive button is handled by HomeActivityUpdateClickListener, which
                        // is given this activity. cancelable false keeps the dialog open on back
                        // or outside taps.
                        params.mPositiveButtonListener = new HomeActivityUpdateClickListener(HomeActivity.this);
                        params.mTitle = "Nueva Actualizaci\u00f3n Disponible";
                        params.mMessage = "Por favor actualiza a la nueva versi\u00f3n para continuar el uso de la aplicaci\u00f3n";
                        params.mCancelable = false;
                        builder.show();
                    } else {
                        Toast.makeText(HomeActivity.this, "Tu aplicaci\u00f3n esta actualizada", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Returns the package's versionCode, or -1 when the PackageManager cannot find this package.
     */
    public final int getVersionCode() {
        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded after super so the player is torn down with the activity; onPause and onResume
        // below forward the same way.
        playerView.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        playerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.onResume();
    }

 }
