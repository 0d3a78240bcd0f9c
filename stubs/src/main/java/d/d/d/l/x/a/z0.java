/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.x.a;

import com.google.firebase.auth.FirebaseAuth;

import d.d.d.l.y.z;

/** A backend request: c() sets the app, f() the callback that keeps the user it signs in. */
public abstract class z0 {
    public d.d.d.d_2 app;
    public FirebaseAuth.d_2 callback;

    public z0 c(d.d.d.d_2 app) {
        this.app = app;
        return this;
    }

    public z0 f(FirebaseAuth.d_2 callback) {
        this.callback = callback;
        return this;
    }

    /** Carries the request out on the backend, giving the user it signs in. */
    abstract z run(h_2 backend) throws Exception;
}
