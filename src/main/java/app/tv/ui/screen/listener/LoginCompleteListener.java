/*
 * Finishes the login screen's sign-in task. On success it starts the activity's main intent and
 * closes the login screen. On failure it shows the task's error message in a long toast and puts
 * the login button back in place of the progress indicator.
 */
package app.tv.ui.screen.listener;

import android.view.View;
import android.widget.Toast;

import com.e_2y.atesur4k.atesurtv.Activities.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Ends an e-mail sign-in: opens the main screen, or says why it failed and gives the button back.
 */
public class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.startActivity(activity.mainIntent);
            activity.finish();
        } else {
            // The indicator is made INVISIBLE rather than GONE, so it keeps its space in the
            // layout and the button can be tapped again.
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            activity.loginButton.setVisibility(View.VISIBLE);
            activity.loginProgress.setVisibility(View.INVISIBLE);
        }
    }
}
