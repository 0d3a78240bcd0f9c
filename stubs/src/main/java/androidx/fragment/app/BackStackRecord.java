/*
 * Stand-in for AndroidX Fragment's transaction (BackStackRecord): the framework transaction.
 */
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    /**
     * Takes the framework Fragment, where AndroidX takes its own Fragment class.
     */
    public BackStackRecord replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
