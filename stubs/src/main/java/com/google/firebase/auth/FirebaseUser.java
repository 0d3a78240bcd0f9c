/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/** A user. */
public abstract class FirebaseUser {
    public abstract Uri getPhotoUrl();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract String getUid();

    public abstract boolean isAnonymous();

    /** Sets the display name and photo. */
    public abstract Task<Void> updateProfile(String displayName, Uri photoUri);
}
