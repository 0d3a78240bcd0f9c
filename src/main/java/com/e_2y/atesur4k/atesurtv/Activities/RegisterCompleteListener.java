/*
 * Finishes the account-creation task. On failure it shows the error and puts the register button
 * back in place of the progress bar. On success it sets the new current user's profile to the
 * entered name and the activity's photo URI. Only after that update completes does it confirm,
 * open Home and close the register screen.
 */
package com.e_2y.atesur4k.atesurtv.Activities;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Ends a registration: gives the new account the name and photo entered and opens the main
 * screen, or says why it failed and gives the button back.
 */
public class RegisterCompleteListener implements OnCompleteListener<AuthResult> {
    public final RegisterActivity activity;
    public final String name;

    public RegisterCompleteListener(RegisterActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            RegisterActivity.showMessage(activity, "Error al crear la cuenta: " + task.getException().getMessage());
            activity.registerButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        activity.auth.currentUser.updateProfile(name, activity.photoUri).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> done) {
                RegisterActivity.showMessage(activity, "Registro completo");
                activity.startActivity(new Intent(activity.getApplicationContext(), Home.class));
                activity.finish();
            }
        });
    }
}
