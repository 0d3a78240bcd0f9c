/*
 * Stand-in for AndroidX Fragment's FragmentManager: the framework fragment manager.
 */
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
