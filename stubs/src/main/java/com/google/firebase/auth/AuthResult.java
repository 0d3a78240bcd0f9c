/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth;

/** The result of a sign-in: the user it signed in. */
public interface AuthResult {
    FirebaseUser getUser();
}
