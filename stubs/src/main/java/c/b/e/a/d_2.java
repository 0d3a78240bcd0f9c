/*
 * Stand-in for AndroidX AppCompat's DrawerArrowDrawable: a plain solid bar for the toolbar's
 * drawer button; its progress follows the drawer (0 closed, 1 open).
 */
package c.b.e.a;

import android.graphics.drawable.ColorDrawable;

public class d_2 extends ColorDrawable {
    public float progress;

    public d_2() {
        super(0xFFFFFFFF);
    }

    @Override
    public int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 8;
    }
}
