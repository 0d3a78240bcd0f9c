/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package com.google.firebase.auth.internal;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;

/**
 * Held in memory; updateProfile sets name and photo together, nulls too, and returns a finished
 * task, unlike Firebase's UserProfileChangeRequest form.
 */
public class FirebaseUserImpl extends FirebaseUser {
    public final String uid;
    public final String email;
    public final boolean anonymous;
    public String displayName;
    public Uri photoUrl;
    public boolean isNew;

    public FirebaseUserImpl(String uid, String email, boolean anonymous) {
        this.uid = uid;
        this.email = email;
        this.anonymous = anonymous;
        this.isNew = true;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }

    @Override
    public Task<Void> updateProfile(String displayName, Uri photoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUri;
        return Tasks.forResult(null);
    }
}
