/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;

/** Turns the backend's user into the sign-in result and keeps it as the signed-in user. */
public class SignInResultContinuation implements Continuation<FirebaseUserImpl, AuthResult> {
    public final AuthApi backend;
    public final AuthRequest request;

    public SignInResultContinuation(AuthApi backend, AuthRequest request) {
        this.backend = backend;
        this.request = request;
    }

    @Override
    public Task<AuthResult> then(Task<FirebaseUserImpl> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        FirebaseUserImpl user = ((TaskImpl<FirebaseUserImpl>) task).getResult();
        request.callback.onSignedIn(user);
        return Tasks.forResult((AuthResult) new AuthResultImpl(user));
    }
}
