package com.e_2y.atesur4k.atesurtv.Activities;

import android.content.Intent;
import android.view.View;

import d.d.a.b.n.d_2;
import d.d.a.b.n.i_2;
import d.d.d.l.b_2;

/**
 * Ends a registration: gives the new account the name and photo entered and opens the main
 * screen, or says why it failed and gives the button back.
 */
public class RegisterCompleteListener implements d_2<b_2> {
    public final RegisterActivity activity;
    public final String name;

    public RegisterCompleteListener(RegisterActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void a(i_2<b_2> task) {
        if (!task.q()) {
            RegisterActivity.showMessage(activity, "Error al crear la cuenta: " + task.getException().getMessage());
            activity.registerButton.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        activity.auth.f.updateProfile(name, activity.photoUri).c(new d_2<Void>() {
            @Override
            public void a(i_2<Void> done) {
                RegisterActivity.showMessage(activity, "Registro completo");
                activity.startActivity(new Intent(activity.getApplicationContext(), Home.class));
                activity.finish();
            }
        });
    }
}
