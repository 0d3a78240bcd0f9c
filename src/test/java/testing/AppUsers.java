package testing;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import d.d.a.b.n.g0;
import d.d.d.l.x.a.j_2;
import d.d.d.l.y.z;

/**
 * Accounts registered before a run, and the main looper.
 */
public class AppUsers {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers an account with a name and photo. */
    public static void register(String email, String password, String name, String photo) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        z user = ((g0<z>) auth.e.b(new j_2(email, password, null))).getResult();
        user.updateProfile(name, photo == null ? null : Uri.parse(photo));
    }

    /** Registers and signs in an account with a name and photo. */
    public static z signIn(String email, String name, String photo) throws Exception {
        register(email, "secret1", name, photo);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.e.f(auth.a, email, "secret1", null, auth.new d_2());
        return (z) auth.f;
    }
}
