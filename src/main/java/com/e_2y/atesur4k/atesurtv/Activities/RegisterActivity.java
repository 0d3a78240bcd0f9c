package com.e_2y.atesur4k.atesurtv.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import c.b.c.j_2;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;

import d.d.a.b.d.m.k.e_2;
import d.d.a.b.n.g0;
import d.d.a.b.n.i_2;
import d.d.a.b.n.u;
import d.d.d.l.x.a.g_2;
import d.d.d.l.x.a.h_2;
import d.d.d.l.x.a.z0;

import java.lang.ref.WeakReference;

public class RegisterActivity extends j_2 {

    public static final int DEFAULT_INT = 0;
    private static final int PICK_IMG_REQ = 1;
    public EditText emailInput, passwordInput, confirmPasswordInput, nameInput;
    public Button registerButton;
    public ProgressBar progressBar;
    public Uri photoUri;
    public ImageView userPhoto;
    public FirebaseAuth auth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        s().f();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        emailInput = findViewById(R.id.regMail);
        passwordInput = findViewById(R.id.regPassword);
        confirmPasswordInput = findViewById(R.id.regPassword2);
        nameInput = findViewById(R.id.regName);
        progressBar = findViewById(R.id.regProgressBar);
        registerButton = findViewById(R.id.regBtn);
        progressBar.setVisibility(View.INVISIBLE);
        auth = FirebaseAuth.getInstance();
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                final String email = emailInput.getText().toString();
                final String password = passwordInput.getText().toString();
                String confirm_password = confirmPasswordInput.getText().toString();
                final String name = nameInput.getText().toString();
                // All fields must be non-empty and both passwords must match exactly; otherwise
                // the button and spinner are restored and no request is sent.
                if (email.isEmpty() || name.isEmpty() || password.isEmpty() || !password.equals(confirm_password)){
                    showMessage(RegisterActivity.this, "Verifique los datos.");
                    registerButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    FirebaseAuth mAuth = auth;
                    String password1= password;
                    String email1= email;
                    // Both values were just checked non-empty, so these checks pass here.
                    d.d.a.b.c.a_2.i(email1);
                    d.d.a.b.c.a_2.i(password1);
                    h_2 auth = mAuth.e;
                    d.d.d.d_2 app = mAuth.a;
                    String authSetting = mAuth.h;
                    FirebaseAuth.d_2 resultCallback = mAuth.new d_2();
                    z0 request = new d.d.d.l.x.a.j_2(email1,password1,authSetting);
                    request.c(app);
                    request.f(resultCallback);
                    // Builds the create-account request by hand and chains the result mapping onto
                    // the auth task.
                    i_2 task = auth.b(request).j(new g_2(auth, request));
                    RegisterCompleteListener completeListener = new RegisterCompleteListener(RegisterActivity.this,name);
                    g0 taskImpl = (g0)task;
                    // RegisterCompleteListener receives the result together with the entered name,
                    // since the name is not part of the create-account request.
                    u listenerWrapper = new u(d.d.a.b.n.k.a, completeListener) ;
                    taskImpl.b.b(listenerWrapper);
                    // Ties the listener to this activity's lifecycle, so it is dropped when the
                    // activity stops instead of firing on a dead screen.
                    e_2 lifecycleFragment = LifecycleCallback.b(new d.d.a.b.d.m.k.d_2(RegisterActivity.this));
                    g0.a_2 stopCallback = (g0.a_2) lifecycleFragment.e("TaskOnStopCallback", g0.a_2.class);
                    // One stop callback is shared per activity; it is only created if a previous
                    // registration attempt did not already add one.
                    if (stopCallback == null) {
                        stopCallback = new g0.a_2(lifecycleFragment);
                    }
                    // The listener list is shared with the stop callback, so adding to it is
                    // synchronized.
                    synchronized (stopCallback.b) {
                        // Held weakly so the lifecycle holder does not keep the listener alive.
                        stopCallback.b.add(new WeakReference(listenerWrapper));
                    }
                    // The listener is only attached at this point, which is after it has been
                    // registered for removal on stop.
                    taskImpl.x();
                }

            }
        });

        userPhoto = findViewById(R.id.regUserPhoto);
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //checks the android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
                    if (c.h.c.a_2.a(RegisterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // When a rationale is due, this tap only shows a hint and does not ask
                        // again.
                        if (c.h.b.a_2.d(RegisterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                            Toast.makeText(RegisterActivity.this, "Porfavor acepta los permisos correspondientes.", Toast.LENGTH_SHORT).show();
                        } else {
                            // The request code is shared with the image picker; no permission
                            // result handler is shown, so after granting, the user taps again to
                            // pick.
                            c.h.b.a_2.c(RegisterActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PICK_IMG_REQ);
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(intent,PICK_IMG_REQ);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent,PICK_IMG_REQ);
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a different request code leaves the previous photo in place.
        if (resultCode == RESULT_OK && requestCode == PICK_IMG_REQ && data != null){
            photoUri = data.getData();
            userPhoto.setImageURI(photoUri);
        }
    }
    public static void showMessage(RegisterActivity activity, String message) {
        Toast.makeText(activity.getApplicationContext(),message, Toast.LENGTH_LONG).show();
    }
}
