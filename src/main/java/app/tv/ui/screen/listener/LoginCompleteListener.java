package app.tv.ui.screen.listener;

import android.view.View;
import android.widget.Toast;

import com.e_2y.atesur4k.atesurtv.Activities.LoginActivity;

import d.d.a.b.n.d_2;
import d.d.a.b.n.i_2;
import d.d.d.l.b_2;

/**
 * Ends an e-mail sign-in: opens the main screen, or says why it failed and gives the button back.
 */
public class LoginCompleteListener implements d_2<b_2> {
    public final LoginActivity activity;

    public LoginCompleteListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2<b_2> task) {
        if (task.q()) {
            activity.startActivity(activity.mainIntent);
            activity.finish();
        } else {
            Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_LONG).show();
            activity.loginButton.setVisibility(View.VISIBLE);
            activity.loginProgress.setVisibility(View.INVISIBLE);
        }
    }
}
