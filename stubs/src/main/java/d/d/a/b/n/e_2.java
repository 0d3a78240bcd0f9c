/*
 * Stand-in for Play services Tasks' OnFailureListener.
 */
package d.d.a.b.n;

public interface e_2 {
    void c(Exception e);
}
