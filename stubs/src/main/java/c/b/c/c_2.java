/*
 * Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: the toolbar's navigation button
 * opens and closes the drawer, and follows it as a drawer listener. a is the delegate (d() is
 * isNavigationVisible, b() setActionBarUpIndicator), c the drawable, d and e the open and close
 * descriptions, f the warned flag, e() setPosition.
 */
package c.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import c.b.e.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {

    public class Delegate {
        public boolean d() {
            return toolbar != null;
        }

        public void b(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }

    public final Delegate a = new Delegate();
    public final d_2 c = new d_2();
    public final int d;
    public final int e;
    public boolean f;
    private final Toolbar toolbar;
    private final DrawerLayout drawer;

    public c_2(Activity activity, final DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.d = openDescription;
        this.e = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.n(Gravity.START)) {
                    drawer.b(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    public void e(float position) {
        c.progress = position;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1);
        a.b(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0);
        a.b(c, d);
    }
}
