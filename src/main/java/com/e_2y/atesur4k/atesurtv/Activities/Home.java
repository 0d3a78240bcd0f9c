/*
 * Home screen shown after sign-in. onCreate starts a fixed HLS stream in the player view, builds
 * the add-post popup dialog, wires the drawer toggle and navigation header from the signed-in
 * Firebase user, puts HomeFragment into the container and starts a Remote Config fetch. The fetch
 * result is compared with the installed version code. onPause, onResume and onDestroy pass the
 * lifecycle to the player after calling super. The popup widgets and selectedImageUri are public
 * fields on the activity instance that the click listeners receive, and onActivityResult writes
 * the picked image into them.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.tv.ui.screen.fragment.HomeFragment;
import app.tv.ui.screen.listener.AddPostClickListener;
import app.tv.ui.screen.listener.HomeUpdateClickListener;
import app.tv.ui.screen.listener.PopupImageClickListener;

import com.bumptech.glide.Glide;
import com.e_2y.atesur4k.atesurtv.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valsafen.android.api.ValsaFenView;


import java.util.ArrayList;
import java.util.HashMap;


public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public ValsaFenView playerView;
    public static final int DEFAULT_ZERO = 0;

    /**
     * Obtained in the constructor, before onCreate runs, so the defaults, settings and fetch calls
     * in onCreate can use it directly.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Holds the fallback for "latest_app_version", which is the installed version code. When no
     * remote value is activated, the update check compares the version with itself and shows no
     * dialog.
     */
    public HashMap<String, Object> configDefaults;


    public FirebaseAuth auth;
    public FirebaseUser user;

    public ImageView popupUserImage, popupImage, popupAddButton;
    public TextView popupTitle, popupDescription;
    public ProgressBar popupProgressBar;

    /**
     * Built once in onCreate and reused on every showing, so the views keep earlier typed text and
     * picked images between showings.
     */
    public Dialog popupDialog;

    /**
     * Stays null until onActivityResult gets a successful result with request code 2 and non-null
     * data; after that it holds the last picked image.
     */
    public Uri selectedImageUri = null;

    public Home() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    /**
     * Shows a long toast using the given activity as context. Being static, it can be called from
     * code that holds only a Home reference.
     */
    public static void showMessage(Home home, String message) {
        Toast.makeText(home, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start drawer. Only when the drawer is already closed does the
        // default back handling run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Draw system bar backgrounds
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Clear flag translucent status
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Let the layout extend beyond the screen limits
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );


        // The player is switched on, given one HLS source item built from the fixed playlist URL,
        // and set to autoplay.
        playerView = (ValsaFenView) findViewById(R.id.valsafen_view);

        playerView.getSettings().setActive(true);

        String ssa = "https://video1.getstreamhosting.com:1936/8064/8064/playlist.m3u8";
        source.PlaybackSourceConfig sourced = source.PlaybackSourceConfig.Builder.of(new source.SourceItem(ssa, null,
                source.SourceType.HLS, null, false,
                true, null, null, null, null)).build();
        playerView.getPlayer().setSource(sourced);
        playerView.getPlayer().setAutoplay(true);


        auth   = FirebaseAuth.getInstance();
        user   = auth.currentUser;

        //Init popup
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.popup_add_post);
        // The transparent window background leaves only the layout's own background visible. Width
        // fills the screen, height wraps the content, and TOP gravity pins the dialog to the top
        // edge.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDialog.getWindow().getAttributes().gravity = Gravity.TOP;

        //ini pop up widgets
        popupUserImage = popupDialog.findViewById(R.id.popup_user_image);
        popupImage = popupDialog.findViewById(R.id.popup_img);
        popupTitle = popupDialog.findViewById(R.id.popup_title);
        popupDescription = popupDialog.findViewById(R.id.popup_description);
        popupAddButton = popupDialog.findViewById(R.id.popup_add);
        popupProgressBar = popupDialog.findViewById(R.id.popup_progressBar);


        // user is read from auth.currentUser once in onCreate; if no one is signed in, this call
        // and the header lines below would fail with a null user.
        Glide.with(Home.this).load(user.getPhotoUrl()).into(popupUserImage);

        //adding click listener to popup post button
        popupAddButton.setOnClickListener(new AddPostClickListener(this));


        //adding click listener to popup image
        popupImage.setOnClickListener(new PopupImageClickListener(this));

        // The floating action button only shows the prepared dialog. It does not clear its fields,
        // so text and an image from an earlier showing remain.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //show pop up dialog
                popupDialog.show();
            }
        });

        /* FUNCION DEL MENU PRINCIPAL */
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle is wired by hand. The drawer's listener list is created if it is still null,
        // the arrow position is set from the drawer's current state, and the up indicator is
        // installed with a matching content description.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Register the toggle as a drawer listener
        if (drawer.listeners == null) {
            drawer.listeners = new ArrayList<>();
        }
        drawer.listeners.add(toggle);
        // Syncs the toggle's icon to the drawer's current state: 1 when the start drawer is open, 0
        // when closed.
        toggle.setPosition(drawer.isDrawerOpen(Gravity.START) ? 1.0f : 0.0f);
        DrawerArrowDrawable barDrawerToggle = toggle.slider;
        // Picks the accessibility text for what a tap will do next. With the drawer open a tap
        // closes it, so the close string is chosen; otherwise the open string is used.
        int id = drawer.isDrawerOpen(Gravity.START)? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;

        // Logs at most once per toggle, because the flag is set right after logging. It fires only
        // when the host reports the navigation icon as not visible.
        if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        toggle.activityImpl.setActionBarUpIndicator(barDrawerToggle, id);




        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps on navigation items are delivered to this activity as the selection listener.
        navigationView.setNavigationItemSelectedListener(this);

        // The header views come from the first child of the navigation view's header layout. That
        // header must contain nav_username, nav_user_mail and nav_user_photo.
        View headerView = ((NavigationView) findViewById(R.id.nav_view)).presenter.headerLayout.getChildAt(0);
        TextView navUsername = (TextView) headerView.findViewById(R.id.nav_username);
        TextView navUserMail = (TextView) headerView.findViewById(R.id.nav_user_mail);
        ImageView navPhoto = (ImageView) headerView.findViewById(R.id.nav_user_photo);

        //User Data
        navUserMail.setText(user.getEmail());
        navUsername.setText(user.getDisplayName());
        Glide.with(Home.this).load(user.getPhotoUrl()).into(navPhoto);

        /*PROGRAMACION PARA EL FRAGMENT*/

        FragmentManager fragmentManager = getSupportFragmentManager(); //Llamada al fragmentmanager para manejar los fragment

        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager); //Inicializar el manejador del fragment

        /*modificar la estructura del fragment*/
        fragmentTransaction.replace(R.id.container, new HomeFragment());
        // The transaction puts the home fragment into the container on every onCreate, including
        // recreation.
        fragmentTransaction.commit();


        //Configuracion Firebase

        configDefaults = new HashMap<>();
        // Defaults are set before the fetch so that getLong always has a value. Example: installed
        // code 12 with no remote key gives 12 < 12, which is false, so only the up-to-date toast
        // appears.
        configDefaults.put("latest_app_version", getVersionCode());
        remoteConfig.setDefaults(configDefaults);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.developerModeEnabled = true;
        remoteConfig.setConfigSettings(settingsBuilder.build());

        // The listener runs after the fetch completes, which is after onCreate has returned, so
        // the dialog or toast appears once the screen is already up.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {

                    // Fetched values take effect only after activation; reading before this point
                    // returns the defaults or earlier activated values.
                    remoteConfig.activateFetched();
                    // The long is narrowed to int. Example: installed code 12 and remote 13 gives
                    // 12 < 13, so the update dialog opens; a remote value of 12 or lower shows the
                    // toast.
                    int latestAppVersion = (int) remoteConfig.getLong("latest_app_version");
                    if (getVersionCode() < latestAppVersion) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                        // The dialog is set up through the builder's parameter object: an
                        // "Actualizar" positive button handled by HomeUpdateClickListener, a
                        // Spanish title and message, and cancelable false, so back and outside
                        // taps do not close it.
                        AlertController.AlertParams params = builder.P;
                        params.mPositiveButtonText = "Actualizar";
                        params.mPositiveButtonListener = new HomeUpdateClickListener(Home.this);
                        params.mTitle = "Nueva Actualizaci\u00f3n Disponible";
                        params.mMessage = "Por favor actualiza a la nueva versi\u00f3n para continuar el uso de la aplicaci\u00f3n";
                        params.mCancelable = false;
                        builder.show();
                    } else {
                        Toast.makeText(Home.this, "Tu aplicaci\u00f3n esta actualizada", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A failed fetch shows only a generic toast. Nothing is activated, and no
                    // retry is scheduled here.
                    Toast.makeText(Home.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Reads this package's versionCode from the PackageManager. It returns -1 if the package is
     * not found, and then any positive remote version opens the update dialog.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 2 and non-null data is used. Cancelled picks
        // and other codes leave selectedImageUri and the preview unchanged.
        if (resultCode == RESULT_OK) {

            //check if it's image picking intent
            if (requestCode == 2) {
                if (data != null) {

                    selectedImageUri = data.getData();
                    popupImage.setImageURI(selectedImageUri);

                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. onPause and onResume below also forward to the player
        // after super, keeping it in step with the activity.
        playerView.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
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
