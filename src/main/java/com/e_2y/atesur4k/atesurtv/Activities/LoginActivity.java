/*
 * Sign-in screen. onCreate starts the same Remote Config version check as the home screens, then
 * wires three actions: the photo opens RegisterActivity, the main button signs in with e-mail and
 * password, and the alternate button signs in anonymously. onStart sends any already signed-in
 * user to Home using mainIntent, which is built in onCreate, and then finishes this activity.
 * While a request is pending, each sign-in button is hidden behind its own progress bar.
 */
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.tv.ui.screen.listener.LoginCompleteListener;
import app.tv.ui.screen.listener.LoginUpdateClickListener;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.AuthApi;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.SignInAnonymouslyRequest;
import com.google.firebase.auth.api.internal.SignInResultContinuation;
import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {


    public Button loginButton, loginButtonAlt;
    public EditText emailField, passwordField;
    public ProgressBar loginProgress, loginProgressAlt;
    public FirebaseAuth auth;
    public ImageView loginPhoto;
    /**
     * Built once in onCreate and used by onStart and the anonymous success path. onStart depends
     * on onCreate having set it, which the activity lifecycle order provides.
     */
    public Intent mainIntent;

    public FirebaseRemoteConfig remoteConfig;
    public static final int DEFAULT_ZERO = 0;
    public HashMap<String, Object> configDefaults;

    public LoginActivity(){
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Ocultar ActionBar
        getSupportActionBar().hide();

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
        // The default equals the installed version code, so a missing remote value never opens the
        // update dialog.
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
                    // Example: installed 7 and remote 9 gives 7 < 9, so a non-cancelable dialog
                    // opens and its button is handled by LoginUpdateClickListener. Remote 7 or
                    // lower shows the up-to-date toast.
                    int latestAppVersion = (int) remoteConfig.getLong("latest_app_version");
                    if (getVersionCode() < latestAppVersion) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        AlertController.AlertParams params = builder.P;
                        params.mPositiveButtonText = "Actualizar";
                        params.mPositiveButtonListener = new LoginUpdateClickListener(LoginActivity.this);
                        params.mTitle = "Nueva Actualizaci\u00f3n Disponible";
                        params.mMessage = "Por favor actualiza a la nueva versi\u00f3n para continuar el uso de la aplicaci\u00f3n";
                        params.mCancelable = false;
                        builder.show();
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
                // Opens RegisterActivity without finishing this one, so back from registration
                // returns here.
                Intent registerIntent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(registerIntent);
            }
        });

        // The progress bar starts hidden. A click swaps it with the button, so the button cannot
        // be pressed again while the request runs.
        loginProgress.setVisibility(View.INVISIBLE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loginProgress.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.INVISIBLE);

                final String loginMail = emailField.getText().toString();
                final String loginPass = passwordField.getText().toString();

                // Both fields must be non-empty. Otherwise a toast is shown and the button is
                // restored, and no request is sent. Whitespace-only input still counts as
                // non-empty.
                if (!loginMail.isEmpty() && !loginPass.isEmpty()) {

                    // Sign in with e-mail and password
                    Preconditions.checkNotEmpty(loginMail);
                    Preconditions.checkNotEmpty(loginPass);
                    // The e-mail request uses the auth instance's API with its app, tenant id and
                    // a new SignInCallback. The finished task is handed to LoginCompleteListener
                    // on the main thread.
                    Task<AuthResult> signInTask = auth.api.signInWithEmailAndPassword(auth.app, loginMail, loginPass, auth.tenantId, auth.new SignInCallback());
                    signInTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LoginCompleteListener(LoginActivity.this));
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

                // Same swap as the main button: the progress bar replaces the alternate button
                // until the task succeeds or fails.
                loginProgressAlt.setVisibility(View.VISIBLE);
                loginButtonAlt.setVisibility(View.INVISIBLE);

                FirebaseUser currentUser = auth.currentUser;
                Task signInTask;
                // An existing anonymous user is reused without a request. It is marked not new and
                // wrapped in an already completed task, so the listeners below receive a success.
                if (currentUser != null && currentUser.isAnonymous()) {
                    // Reuse the signed-in user
                    FirebaseUserImpl signedInUser = (FirebaseUserImpl) auth.currentUser;
                    signedInUser.isNew = false;
                    signInTask = Tasks.forResult(new AuthResultImpl(signedInUser));
                } else {
                    AuthApi authApi = auth.api;
                    FirebaseApp appInstance = auth.app;
                    FirebaseAuth.SignInCallback callback = auth.new SignInCallback();
                    String requestParam = auth.tenantId;
                    // Otherwise a new request is built from the auth instance's app and its tenant
                    // id and sent; the chained continuation handles the response.
                    AuthRequest request = new SignInAnonymouslyRequest(requestParam);
                    request.setApp(appInstance);
                    request.setCallback(callback);
                    signInTask = authApi.execute(request).continueWithTask(new SignInResultContinuation(authApi, request));
                }

                // On success, Home is opened and this activity is finished, so back from Home does
                // not return to the login screen. The failure listener has no executor argument
                // and so also runs on the main thread.
                signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        new OnSuccessListener<AuthResult>() {
                            @Override
                            public void onSuccess(AuthResult authResult) {
                                startActivity(mainIntent);
                                finish();
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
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

        // Runs after onCreate on every start. Any signed-in user, anonymous or not, skips the
        // login screen.
        FirebaseUser user = auth.currentUser;

        if (user != null) {
            startActivity(mainIntent);
            finish();
        }

    }


    /**
     * Returns this package's versionCode, or -1 if the PackageManager cannot find it; in that case
     * any positive remote version opens the update dialog.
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
}
