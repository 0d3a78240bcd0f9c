/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.x.a;

import d.d.d.l.y.z;

/** Signs in a new anonymous user. */
public class d0 extends z0 {
    public final String tenantId;

    public d0(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    z run(h_2 backend) {
        return backend.newUser(null, true);
    }
}
