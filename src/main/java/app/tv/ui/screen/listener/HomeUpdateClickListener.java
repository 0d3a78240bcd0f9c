package app.tv.ui.screen.listener;

import com.e_2y.atesur4k.atesurtv.Activities.Home;

/**
 * Home's update dialog button: opens this app's page in the store.
 */
public class HomeUpdateClickListener extends HomeActivityUpdateClickListener {
    public HomeUpdateClickListener(Home home) {
        super(home);
    }
}
