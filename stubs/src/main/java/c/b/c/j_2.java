/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity: a thin layer over the framework Activity.
 * s() is getSupportActionBar, r() getDelegate, n() getSupportFragmentManager, g the
 * back-press dispatcher.
 */
package c.b.c;

import android.app.Activity;
import android.widget.Toolbar;

import c.n.a.k;

public class j_2 extends Activity {

    /** The back-press dispatcher: a() is onBackPressed. */
    public class Back {
        public void a() {
            j_2.super.onBackPressed();
        }
    }

    /** The delegate: y() is setSupportActionBar. */
    public class Delegate {
        public void y(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    public final Back g = new Back();

    public a s() {
        return new a(getActionBar());
    }

    public Delegate r() {
        return new Delegate();
    }

    public k n() {
        return new k(getFragmentManager());
    }
}
