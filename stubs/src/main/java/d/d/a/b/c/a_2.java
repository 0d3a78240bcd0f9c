/*
 * Stand-in for Play services helpers: i() is Preconditions.checkNotEmpty, A() Tasks.forResult.
 */
package d.d.a.b.c;

import d.d.a.b.n.g0;
import d.d.a.b.n.i_2;

public class a_2 {
    public static String i(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> i_2<T> A(T result) {
        g0<T> task = new g0<>();
        task.setResult(result);
        return task;
    }
}
