/*
 * Stand-in for AndroidX DrawerLayout: the child laid out at the start edge is the drawer,
 * shown when open and hidden when closed. n() is isDrawerOpen, b() closeDrawer, v the listeners.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public List<DrawerListener> v;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = drawer();
        if (drawer != null) {
            drawer.setVisibility(GONE);
        }
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        return null;
    }

    public boolean n(int gravity) {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        View drawer = drawer();
        if (drawer != null && !n(gravity)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (v != null) {
                for (DrawerListener listener : new ArrayList<>(v)) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    public void b(int gravity) {
        View drawer = drawer();
        if (drawer != null && n(gravity)) {
            drawer.setVisibility(GONE);
            if (v != null) {
                for (DrawerListener listener : new ArrayList<>(v)) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
