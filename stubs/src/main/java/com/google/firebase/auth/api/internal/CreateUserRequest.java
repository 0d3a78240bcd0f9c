/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth.api.internal;

import com.google.firebase.auth.internal.FirebaseUserImpl;

/** Creates a user with e-mail and password, and signs it in. */
public class CreateUserRequest extends AuthRequest {
    public final String email;
    public final String password;
    public final String tenantId;

    public CreateUserRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    @Override
    FirebaseUserImpl run(AuthApi backend) throws Exception {
        return backend.createAccount(email, password);
    }
}
