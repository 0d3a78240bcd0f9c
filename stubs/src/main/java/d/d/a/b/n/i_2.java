/*
 * Stand-in for Play services Tasks' Task: q() is isSuccessful, c() addOnCompleteListener,
 * g() addOnSuccessListener, e() addOnFailureListener, j() continueWithTask.
 */
package d.d.a.b.n;

public abstract class i_2<T> {
    public abstract boolean q();

    public abstract Exception getException();

    public abstract i_2<T> c(d_2<T> listener);

    public abstract i_2<T> g(f_2<? super T> listener);

    public abstract i_2<T> e(e_2 listener);

    public abstract <R> i_2<R> j(Continuation<T, R> continuation);
}
