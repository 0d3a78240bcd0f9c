package testing;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.auth.api.internal.CreateUserRequest;
import com.google.firebase.auth.internal.FirebaseUserImpl;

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
        FirebaseUserImpl user = ((TaskImpl<FirebaseUserImpl>) auth.api.execute(new CreateUserRequest(email, password, null))).getResult();
        user.updateProfile(name, photo == null ? null : Uri.parse(photo));
    }

    /** Registers and signs in an account with a name and photo. */
    public static FirebaseUserImpl signIn(String email, String name, String photo) throws Exception {
        register(email, "secret1", name, photo);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.api.signInWithEmailAndPassword(auth.app, email, "secret1", null, auth.new SignInCallback());
        return (FirebaseUserImpl) auth.currentUser;
    }
}
