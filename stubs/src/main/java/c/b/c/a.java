/*
 * Stand-in for AndroidX AppCompat's ActionBar: f() is hide.
 */
package c.b.c;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    public void f() {
        bar.hide();
    }
}
