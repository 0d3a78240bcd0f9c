/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.x.a;

import d.d.d.l.y.z;

/** Creates a user with e-mail and password, and signs it in. */
public class j_2 extends z0 {
    public final String email;
    public final String password;
    public final String tenantId;

    public j_2(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    z run(h_2 backend) throws Exception {
        return backend.createAccount(email, password);
    }
}
