/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.FirebaseUserImpl;

/** Signs in a new anonymous user. */
public class SignInAnonymouslyRequest extends AuthRequest {
    public final String tenantId;

    public SignInAnonymouslyRequest(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    FirebaseUserImpl run(AuthApi backend) {
        return backend.newUser(null, true);
    }
}
