/*
 * Stand-in for AndroidX AppCompat's DrawerArrowDrawable: a plain solid bar for the toolbar's
 * drawer button; its progress follows the drawer (0 closed, 1 open).
 */
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.ColorDrawable;

public class DrawerArrowDrawable extends ColorDrawable {
    public float progress;

    public DrawerArrowDrawable() {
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
