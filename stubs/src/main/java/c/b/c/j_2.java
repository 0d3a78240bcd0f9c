/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity: a thin layer over the framework Activity,
 * with only the members the project calls.
 */
package c.b.c;

import android.app.Activity;

public class j_2 extends Activity {
}
