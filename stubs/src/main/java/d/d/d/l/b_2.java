/*
 * Stand-in for Firebase Auth (a sign-in service): accounts live in memory for the process.
 */
package d.d.d.l;

/** The result of a sign-in: the user it signed in. */
public interface b_2 {
    n getUser();
}
