/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth;

import d.d.d.l.n;
import d.d.d.l.x.a.h_2;
import d.d.d.l.y.z;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app. */
    public final d.d.d.d_2 a = new d.d.d.d_2();
    /** The backend that holds the accounts. */
    public final h_2 e = new h_2();
    /** The signed-in user, or null. */
    public n f;
    /** The tenant id, none here. */
    public String h;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Signs the current user out. */
    public void signOut() {
        f = null;
    }

    /** Keeps the user a sign-in request returns as the signed-in user. */
    public class d_2 {
        public void a(z user) {
            f = user;
        }
    }
}
