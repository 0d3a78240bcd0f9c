/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The backend: the accounts, by e-mail, with their passwords. */
public class AuthApi {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUserImpl> users = new HashMap<>();

    FirebaseUserImpl newUser(String email, boolean anonymous) {
        return new FirebaseUserImpl(UUID.randomUUID().toString().replace("-", ""), email, anonymous);
    }

    /**
     * Unlike Firebase Auth, no e-mail format check is made here, so any string becomes an account
     * key.
     */
    synchronized FirebaseUserImpl createAccount(String email, String password) throws Exception {
        if (users.containsKey(email)) {
            throw new Exception("The email address is already in use by another account.");
        }
        if (password.length() < 6) {
            throw new Exception("The given password is invalid. [ Password should be at least 6 characters ]");
        }
        FirebaseUserImpl user = newUser(email, false);
        users.put(email, user);
        passwords.put(email, password);
        return user;
    }

    /**
     * The returned task is already complete and the callback has already run, whereas Firebase
     * Auth finishes sign-in asynchronously.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(FirebaseApp app, String email, String password, String tenantId, FirebaseAuth.SignInCallback callback) {
        TaskImpl<AuthResult> task = new TaskImpl<>();
        FirebaseUserImpl user = users.get(email);
        if (user == null) {
            task.setException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        } else if (!passwords.get(email).equals(password)) {
            task.setException(new Exception("The password is invalid or the user does not have a password."));
        } else {
            user.isNew = false;
            callback.onSignedIn(user);
            task.setResult(new AuthResultImpl(user));
        }
        return task;
    }

    /** Carries a request out. */
    public Task<FirebaseUserImpl> execute(AuthRequest request) {
        TaskImpl<FirebaseUserImpl> task = new TaskImpl<>();
        try {
            task.setResult(request.run(this));
        } catch (Exception e) {
            task.setException(e);
        }
        return task;
    }
}
