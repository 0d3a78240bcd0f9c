/*
 * Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: the toolbar's navigation button
 * opens and closes the drawer, and follows it as a drawer listener.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /** Where the toggle shows: the toolbar's navigation button. */
    public class Delegate {
        public boolean isNavigationVisible() {
            return toolbar != null;
        }

        public void setActionBarUpIndicator(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }

    public final Delegate activityImpl = new Delegate();
    public final DrawerArrowDrawable slider = new DrawerArrowDrawable();
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;
    private final Toolbar toolbar;
    private final DrawerLayout drawer;

    public ActionBarDrawerToggle(Activity activity, final DrawerLayout drawer, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike AndroidX, which also honors the drawer's lock mode, the click only asks
                // whether the start drawer is open and flips it.
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * Only the field changes, so the solid bar looks the same at any position.
     */
    public void setPosition(float position) {
        slider.progress = position;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1);
        activityImpl.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0);
        activityImpl.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }
}
