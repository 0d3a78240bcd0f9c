/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.x.a;

import com.google.firebase.auth.FirebaseAuth;

import d.d.a.b.n.g0;
import d.d.a.b.n.i_2;
import d.d.d.l.b_2;
import d.d.d.l.y.u;
import d.d.d.l.y.z;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The backend: the accounts, by e-mail, with their passwords. */
public class h_2 {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, z> users = new HashMap<>();

    z newUser(String email, boolean anonymous) {
        return new z(UUID.randomUUID().toString().replace("-", ""), email, anonymous);
    }

    synchronized z createAccount(String email, String password) throws Exception {
        if (users.containsKey(email)) {
            throw new Exception("The email address is already in use by another account.");
        }
        if (password.length() < 6) {
            throw new Exception("The given password is invalid. [ Password should be at least 6 characters ]");
        }
        z user = newUser(email, false);
        users.put(email, user);
        passwords.put(email, password);
        return user;
    }

    /** signInWithEmailAndPassword */
    public synchronized i_2<b_2> f(d.d.d.d_2 app, String email, String password, String tenantId, FirebaseAuth.d_2 callback) {
        g0<b_2> task = new g0<>();
        z user = users.get(email);
        if (user == null) {
            task.setException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        } else if (!passwords.get(email).equals(password)) {
            task.setException(new Exception("The password is invalid or the user does not have a password."));
        } else {
            user.l = false;
            callback.a(user);
            task.setResult(new u(user));
        }
        return task;
    }

    /** Carries a request out. */
    public i_2<z> b(z0 request) {
        g0<z> task = new g0<>();
        try {
            task.setResult(request.run(this));
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
