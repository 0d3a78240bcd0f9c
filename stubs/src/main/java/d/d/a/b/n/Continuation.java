/*
 * Stand-in for Play services Tasks' Continuation, as continueWithTask takes it.
 */
package d.d.a.b.n;

public interface Continuation<T, R> {
    i_2<R> then(i_2<T> task) throws Exception;
}
