/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l;

import android.net.Uri;

import d.d.a.b.n.i_2;

/** A user: k() photo, h() e-mail, c() display name, p() uid, r() anonymous. */
public abstract class n {
    public abstract Uri k();

    public abstract String h();

    public abstract String c();

    public abstract String p();

    public abstract boolean r();

    /** Sets the display name and photo. */
    public abstract i_2<Void> updateProfile(String displayName, Uri photoUri);
}
