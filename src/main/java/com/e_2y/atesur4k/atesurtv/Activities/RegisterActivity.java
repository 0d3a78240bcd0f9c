/*
 * Collects email, password (typed twice), display name and an optional profile photo, then starts
 * Firebase account creation. For a valid form, the click handler builds a create-user request from
 * FirebaseAuth's api, app and tenantId fields and chains a SignInResultContinuation onto it. It
 * then attaches a RegisterCompleteListener, which receives the entered name, through the task's
 * listener queue and a lifecycle stop callback. The photo tile opens the system image picker,
 * first asking for storage read permission on newer versions, and onActivityResult keeps and shows
 * the chosen picture. While a valid request is pending, the register button stays hidden and the
 * progress bar is shown.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.e_2y.atesur4k.atesurtv.R;
import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.internal.AuthApi;
import com.google.firebase.auth.api.internal.AuthRequest;
import com.google.firebase.auth.api.internal.CreateUserRequest;
import com.google.firebase.auth.api.internal.SignInResultContinuation;

import java.lang.ref.WeakReference;

public class RegisterActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;
    /**
     * The same code serves as both the permission request code and the picker request code;
     * onActivityResult accepts a picture only under it.
     */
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
        getSupportActionBar().hide();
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
                // The button and progress bar are swapped before validation; the invalid branch
                // swaps them back.
                registerButton.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                final String email = emailInput.getText().toString();
                final String password = passwordInput.getText().toString();
                String confirm_password = confirmPasswordInput.getText().toString();
                final String name = nameInput.getText().toString();
                // isEmpty does not trim, so a name of three spaces passes. The two passwords must
                // match exactly, so "abc" against "abc " is rejected.
                if (email.isEmpty() || name.isEmpty() || password.isEmpty() || !password.equals(confirm_password)){
                    showMessage(RegisterActivity.this, "Verifique los datos.");
                    registerButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    AuthApi api = auth.api;
                    FirebaseApp app = auth.app;
                    String authSetting = auth.tenantId;
                    // An inner-class instance bound to this auth object, set on the request as its
                    // callback.
                    FirebaseAuth.SignInCallback resultCallback = auth.new SignInCallback();
                    AuthRequest request = new CreateUserRequest(email,password,authSetting);
                    request.setApp(app);
                    request.setCallback(resultCallback);
                    // The continuation runs on the result of execute, and the listener below is
                    // attached to the chained task, so it sees the outcome only after
                    // SignInResultContinuation has run.
                    Task task = api.execute(request).continueWithTask(new SignInResultContinuation(api, request));
                    // The name is not part of CreateUserRequest; this listener is the only place
                    // it is passed.
                    RegisterCompleteListener completeListener = new RegisterCompleteListener(RegisterActivity.this,name);
                    TaskImpl taskImpl = (TaskImpl)task;
                    // Wrapping the listener with the main-thread executor makes its completion
                    // callback run on the UI thread.
                    OnCompleteEntry listenerWrapper = new OnCompleteEntry(TaskExecutors.MAIN_THREAD, completeListener) ;
                    taskImpl.listenerQueue.add(listenerWrapper);
                    // An existing TaskOnStopCallback for this activity is looked up by tag, and a
                    // new one is created only when none is found.
                    LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(new LifecycleActivity(RegisterActivity.this));
                    TaskImpl.TaskOnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskImpl.TaskOnStopCallback.class);
                    if (stopCallback == null) {
                        stopCallback = new TaskImpl.TaskOnStopCallback(lifecycleFragment);
                    }
                    synchronized (stopCallback.listeners) {
                        // Held through a WeakReference, so this registration alone does not keep
                        // the listener wrapper reachable.
                        stopCallback.listeners.add(new WeakReference(listenerWrapper));
                    }
                    // Called only after the listener wrapper has been both queued and registered
                    // with the stop callback.
                    taskImpl.flushIfComplete();
                }

            }
        });

        userPhoto = findViewById(R.id.regUserPhoto);
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //checks the android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
                    if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // When a rationale should be shown, only a toast appears and no request is
                        // made; the request is made only when no rationale is due.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(RegisterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                            Toast.makeText(RegisterActivity.this, "Porfavor acepta los permisos correspondientes.", Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityCompat.requestPermissions(RegisterActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PICK_IMG_REQ);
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
        // A cancelled pick or null data leaves photoUri and the shown image as they were.
        if (resultCode == RESULT_OK && requestCode == PICK_IMG_REQ && data != null){
            photoUri = data.getData();
            userPhoto.setImageURI(photoUri);
        }
    }
    /**
     * Static and given the activity explicitly; the toast uses the application context rather than
     * the activity itself.
     */
    public static void showMessage(RegisterActivity activity, String message) {
        Toast.makeText(activity.getApplicationContext(),message, Toast.LENGTH_LONG).show();
    }
}
