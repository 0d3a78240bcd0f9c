/*
 * Stand-in for AndroidX Fragment's FragmentManager: the framework fragment manager.
 */
package c.n.a;

import android.app.FragmentManager;

public class k {
    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
