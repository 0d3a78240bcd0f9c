/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.AuthApi;
import com.google.firebase.auth.internal.FirebaseUserImpl;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp app = new FirebaseApp();
    /** The backend that holds the accounts. */
    public final AuthApi api = new AuthApi();
    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    /** The tenant id, none here. */
    public String tenantId;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs the current user out. */
    public void signOut() {
        currentUser = null;
    }

    /** Keeps the user a sign-in request returns as the signed-in user. */
    public class SignInCallback {
        public void onSignedIn(FirebaseUserImpl user) {
            currentUser = user;
        }
    }
}
