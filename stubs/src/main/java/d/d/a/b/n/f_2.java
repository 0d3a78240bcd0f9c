/*
 * Stand-in for Play services Tasks' OnSuccessListener.
 */
package d.d.a.b.n;

public interface f_2<T> {
    void e(T result);
}
