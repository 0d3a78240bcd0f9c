package com.e_2y.atesur4k.atesurtv.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.tv.ui.screen.listener.HomeActivityUpdateClickListener;

import c.b.c.j_2;

import com.e_2y.atesur4k.atesurtv.R;
import com.valsafen.android.api.ValsaFenView;

import d.d.a.b.n.d_2;
import d.d.a.b.n.i_2;
import d.d.d.w.f_2;
import app.valsafen.bridge.OrientationController;
import app.player.PlayerController;

import java.util.HashMap;

/**
 * Stream screen without drawer or posts: plays the live stream and runs the same remote version
 * check as Home.
 */
public class HomeActivity extends j_2 {

    public ValsaFenView playerView;

    public d.d.d.w.a_2 remoteConfig;
    public HashMap<String, Object> configDefaults;

    public HomeActivity() {
        remoteConfig = d.d.d.w.a_2.d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        playerView = (ValsaFenView) findViewById(R.id.valsafen_view);

        ((OrientationController) playerView.getSettings()).setActive(true);

        String ssa = "https://video1.getstreamhosting.com:1936/8064/8064/playlist.m3u8";
        source.PlaybackSourceConfig sourced = source.PlaybackSourceConfig.Builder.of(new source.SourceItem(ssa, null,
                source.SourceType.HLS, null, false,
                true, null, null, null, null)).build();
        ((PlayerController) playerView.getPlayer()).setSource(sourced);
        ((PlayerController) playerView.getPlayer()).setAutoplay(true);



        //Configuracion Firebase
        configDefaults = new HashMap<>();
        // Defaulting the remote key to this build's version means no prompt when the key is absent
        // or the fetch has not been activated.
        configDefaults.put("latest_app_version", getVersionCode());
        remoteConfig.f(configDefaults);
        f_2.a_2 settingsBuilder = new f_2.a_2();
        settingsBuilder.a = true;
        remoteConfig.e(settingsBuilder.a());

        remoteConfig.b().c(new d_2<Void>() {
            @Override
            public void a(i_2<Void> task) {
                if (task.q()) {

                    // Fetched values must be activated before the read below sees them.
                    remoteConfig.a();
                    int latestAppVersion = (int) remoteConfig.c("latest_app_version");
                    if (getVersionCode() < latestAppVersion) {
                        c.b.c.i_2.a_2 builder = new c.b.c.i_2.a_2(HomeActivity.this);
                        AlertController.b_2 params = builder.a;
                        params.g = "Actualizar";
                        params.h = new HomeActivityUpdateClickListener(HomeActivity.this);
                        params.d = "Nueva Actualizaci\u00f3n Disponible";
                        params.f = "Por favor actualiza a la nueva versi\u00f3n para continuar el uso de la aplicaci\u00f3n";
                        // Not cancelable: the user can only proceed through the update button.
                        params.i = false;
                        builder.b();
                    } else {
                        Toast.makeText(HomeActivity.this, "Tu aplicaci\u00f3n esta actualizada", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(HomeActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    public final int getVersionCode() {
        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // -1 on lookup failure always compares below the remote version, which forces the
            // prompt.
            return -1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Player release, pause and resume follow onDestroy, onPause and onResume.
        playerView.f();
    }
    @Override
    public void onPause() {
        super.onPause();
        playerView.g();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.h();
    }

 }
