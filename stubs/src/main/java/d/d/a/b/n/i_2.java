/*
 * Stand-in for Play services Tasks' Task: q() is isSuccessful, c() addOnCompleteListener.
 */
package d.d.a.b.n;

public abstract class i_2<T> {
    public abstract boolean q();

    public abstract i_2<T> c(d_2<T> listener);
}
