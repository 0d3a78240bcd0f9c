/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.x.a;

import d.d.a.b.c.a_2;
import d.d.a.b.n.Continuation;
import d.d.a.b.n.g0;
import d.d.a.b.n.i_2;
import d.d.d.l.b_2;
import d.d.d.l.y.u;
import d.d.d.l.y.z;

/** Turns the backend's user into the sign-in result and keeps it as the signed-in user. */
public class g_2 implements Continuation<z, b_2> {
    public final h_2 backend;
    public final z0 request;

    public g_2(h_2 backend, z0 request) {
        this.backend = backend;
        this.request = request;
    }

    @Override
    public i_2<b_2> then(i_2<z> task) throws Exception {
        if (!task.q()) {
            throw task.getException();
        }
        z user = ((g0<z>) task).getResult();
        request.callback.a(user);
        return a_2.A((b_2) new u(user));
    }
}
