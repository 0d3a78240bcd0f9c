/*
 * Stand-in for Play services Tasks' OnCompleteListener.
 */
package d.d.a.b.n;

public interface d_2<T> {
    void a(i_2<T> task);
}
