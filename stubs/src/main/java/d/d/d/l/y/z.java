/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l.y;

import android.net.Uri;

import d.d.a.b.c.a_2;
import d.d.a.b.n.i_2;
import d.d.d.l.n;

public class z extends n {
    public final String uid;
    public final String email;
    public final boolean anonymous;
    public String displayName;
    public Uri photoUrl;
    /** Whether the user is new. */
    public boolean l;

    public z(String uid, String email, boolean anonymous) {
        this.uid = uid;
        this.email = email;
        this.anonymous = anonymous;
        this.l = true;
    }

    @Override
    public Uri k() {
        return photoUrl;
    }

    @Override
    public String h() {
        return email;
    }

    @Override
    public String c() {
        return displayName;
    }

    @Override
    public String p() {
        return uid;
    }

    @Override
    public boolean r() {
        return anonymous;
    }

    @Override
    public i_2<Void> updateProfile(String displayName, Uri photoUri) {
        this.displayName = displayName;
        this.photoUrl = photoUri;
        return a_2.A(null);
    }
}
