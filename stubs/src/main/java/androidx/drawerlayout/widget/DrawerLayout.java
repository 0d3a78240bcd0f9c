/*
 * Stand-in for AndroidX DrawerLayout: the child laid out at the start edge is the drawer,
 * shown when open and hidden when closed.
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

    public List<DrawerListener> listeners;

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

    /**
     * The gravity argument is ignored here and in openDrawer and closeDrawer, unlike AndroidX,
     * which looks up the drawer at that edge.
     */
    public boolean isDrawerOpen(int gravity) {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /**
     * Opening only changes visibility and calls onDrawerOpened at once, whereas AndroidX slides
     * the drawer in and reports it after it settles.
     */
    public void openDrawer(int gravity) {
        View drawer = drawer();
        if (drawer != null && !isDrawerOpen(gravity)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (listeners != null) {
                for (DrawerListener listener : new ArrayList<>(listeners)) {
                    listener.onDrawerOpened(drawer);
                }
            }
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = drawer();
        if (drawer != null && isDrawerOpen(gravity)) {
            drawer.setVisibility(GONE);
            if (listeners != null) {
                for (DrawerListener listener : new ArrayList<>(listeners)) {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }
}
