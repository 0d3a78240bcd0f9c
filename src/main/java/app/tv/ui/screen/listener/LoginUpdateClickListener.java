package app.tv.ui.screen.listener;

import com.e_2y.atesur4k.atesurtv.Activities.LoginActivity;

/**
 * The sign-in screen's update dialog button: opens this app's page in the store.
 */
public class LoginUpdateClickListener extends HomeActivityUpdateClickListener {
    public LoginUpdateClickListener(LoginActivity activity) {
        super(activity);
    }
}
