/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.FirebaseUserImpl;

/** A backend request, with the app and the callback that keeps the user it signs in. */
public abstract class AuthRequest {
    public FirebaseApp app;
    public FirebaseAuth.SignInCallback callback;

    public AuthRequest setApp(FirebaseApp app) {
        this.app = app;
        return this;
    }

    public AuthRequest setCallback(FirebaseAuth.SignInCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Carries the request out on the backend, giving the user it signs in. */
    abstract FirebaseUserImpl run(AuthApi backend) throws Exception;
}
