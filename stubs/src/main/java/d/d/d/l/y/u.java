/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.y;

import d.d.d.l.b_2;
import d.d.d.l.n;

public class u implements b_2 {
    public final z user;

    public u(z user) {
        this.user = user;
    }

    @Override
    public n getUser() {
        return user;
    }
}
