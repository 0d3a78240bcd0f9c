package com.e_2y.atesur4k.atesurtv.Activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.tv.ui.screen.listener.LoginCompleteListener;
import app.tv.ui.screen.listener.LoginUpdateClickListener;

import c.b.c.j_2;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.firebase.auth.FirebaseAuth;

import d.d.a.b.n.d_2;
import d.d.a.b.n.g0;
import d.d.a.b.n.i_2;
import d.d.a.b.n.k;
import d.d.d.l.n;
import d.d.d.l.x.a.d0;
import d.d.d.l.x.a.g_2;
import d.d.d.l.x.a.z0;
import d.d.d.l.y.u;
import d.d.d.l.y.z;
import d.d.d.w.f_2;

import java.util.HashMap;

/**
 * Sign-in screen: email/password login, an alternate login that reuses or creates a session, and
 * the remote version check.
 */
public class LoginActivity extends j_2 {


    public Button loginButton, loginButtonAlt;
    public EditText emailField, passwordField;
    public ProgressBar loginProgress, loginProgressAlt;
    public FirebaseAuth auth;
    public ImageView loginPhoto;
    public Intent mainIntent;

    public d.d.d.w.a_2 remoteConfig;
    public static final int DEFAULT_ZERO = 0;
    public HashMap<String, Object> configDefaults;

    public LoginActivity(){
        remoteConfig = d.d.d.w.a_2.d();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Ocultar ActionBar
        s().f();

        // Draw system bar backgrounds
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Clear flag translucent status
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Let the layout extend beyond the screen limits
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );


        //Configuracion Firebase
        configDefaults = new HashMap<>();
        // The default equals the installed version, so no update prompt appears until a higher
        // remote value is activated.
        configDefaults.put("latest_app_version", getVersionCode());
        remoteConfig.f(configDefaults);
        f_2.a_2 settingsBuilder = new f_2.a_2();
        settingsBuilder.a = true;
        remoteConfig.e(settingsBuilder.a());

        remoteConfig.b().c(new d_2<Void>() {
            @Override
            public void a(i_2<Void> task) {
                if (task.q()) {

                    remoteConfig.a();
                    int latestAppVersion = (int) remoteConfig.c("latest_app_version");
                    if (getVersionCode() < latestAppVersion) {
                        c.b.c.i_2.a_2 builder = new c.b.c.i_2.a_2(LoginActivity.this);
                        AlertController.b_2 params = builder.a;
                        params.g = "Actualizar";
                        params.h = new LoginUpdateClickListener(LoginActivity.this);
                        params.d = "Nueva Actualizaci\u00f3n Disponible";
                        params.f = "Por favor actualiza a la nueva versi\u00f3n para continuar el uso de la aplicaci\u00f3n";
                        // The update dialog cannot be dismissed; the update button is the only
                        // action.
                        params.i = false;
                        builder.b();
                    } else {
                        Toast.makeText(LoginActivity.this, "Tu aplicaci\u00f3n esta actualizada", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //OBJECTS
        emailField = (EditText) findViewById(R.id.login_mail);
        passwordField = (EditText) findViewById(R.id.login_password);
        loginButton = (Button) findViewById(R.id.loginBtn);
        loginButtonAlt = (Button) findViewById(R.id.loginBtnInv);
        loginProgress = (ProgressBar) findViewById(R.id.login_progress);
        loginProgressAlt = (ProgressBar) findViewById(R.id.login_progressInv);

        //Firebase
        auth = FirebaseAuth.getInstance();

        mainIntent = new Intent(LoginActivity.this, Home.class);


        //Login ImageView
        loginPhoto = (ImageView) findViewById(R.id.login_photo);
        loginPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent registerIntent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(registerIntent);
            }
        });

        loginProgress.setVisibility(View.INVISIBLE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is hidden while a sign-in runs, which prevents a second tap from
                // starting another request.
                loginProgress.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.INVISIBLE);

                final String loginMail = emailField.getText().toString();
                final String loginPass = passwordField.getText().toString();

                // Both fields must be non-empty; otherwise the button is restored and the spinner
                // hidden so the user can retry.
                if (!loginMail.isEmpty() && !loginPass.isEmpty()) {

                    // Sign in with e-mail and password
                    d.d.a.b.c.a_2.i(loginMail);
                    d.d.a.b.c.a_2.i(loginPass);
                    i_2<d.d.d.l.b_2> signInTask = auth.e.f(auth.a, loginMail, loginPass, auth.h, auth.new d_2());
                    ((g0) signInTask).d(k.a, new LoginCompleteListener(LoginActivity.this));
                } else {
                    Toast.makeText(getApplicationContext(), "Por favor verifique sus datos.", Toast.LENGTH_LONG).show();
                    loginButton.setVisibility(View.VISIBLE);
                    loginProgress.setVisibility(View.INVISIBLE);
                }
            }

        });


        loginProgressAlt.setVisibility(View.INVISIBLE);
        loginButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loginProgressAlt.setVisibility(View.VISIBLE);
                loginButtonAlt.setVisibility(View.INVISIBLE);

                n currentUser = auth.f;
                i_2 signInTask;
                // If a signed-in user matches this check, that user is reused and wrapped in an
                // already-completed task instead of making a new request.
                if (currentUser != null && currentUser.r()) {
                    // Reuse the signed-in user
                    z signedInUser = (z) auth.f;
                    signedInUser.l = false;
                    signInTask = d.d.a.b.c.a_2.A(new u(signedInUser));
                } else {
                    d.d.d.l.x.a.h_2 authApi = auth.e;
                    d.d.d.d_2 appInstance = auth.a;
                    FirebaseAuth.d_2 callback = auth.new d_2();
                    String requestParam = auth.h;
                    // Otherwise a new request is built from the auth instance's app and its h
                    // field and sent; the chained continuation handles the response.
                    z0 request = new d0(requestParam);
                    request.c(appInstance);
                    request.f(callback);
                    signInTask = authApi.b(request).j(new g_2(authApi, request));
                }

                ((g0) signInTask).h(k.a,
                        new d.d.a.b.n.f_2<d.d.d.l.b_2>() {
                            @Override
                            public void e(d.d.d.l.b_2 authResult) {
                                // On success the main screen opens and this screen finishes so
                                // back does not return to login.
                                startActivity(mainIntent);
                                finish();
                            }
                        }).e(new d.d.a.b.n.e_2() {
                            @Override
                            public void c(Exception e) {
                                // On failure the reason is shown and the button comes back for a retry.
                                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                loginButtonAlt.setVisibility(View.VISIBLE);
                                loginProgressAlt.setVisibility(View.INVISIBLE);
                            }
                        });

            }

        });

    }


    @Override
    public void onStart() {
        super.onStart();

        // An existing session skips login entirely; finish() removes this screen from the back
        // stack.
        n user = auth.f;

        if (user != null) {
            startActivity(mainIntent);
            finish();
        }

    }


    public final int getVersionCode() {
        try {
            final PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup returns -1, which is lower than any remote version and so triggers
            // the update prompt.
            return -1;
        }
    }
}
