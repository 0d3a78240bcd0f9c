/*
 * Stand-in for Firebase Remote Config's settings, with its Builder (a_2): a is developer mode.
 */
package d.d.d.w;

public class f_2 {
    public final boolean developerMode;

    private f_2(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static class a_2 {
        public boolean a;

        public f_2 a() {
            return new f_2(a);
        }
    }
}
