/*
 * Stand-in for Play services Tasks' completion-listener entry: runs its listener on its
 * executor once the task completes, unless cancelled first.
 */
package d.d.a.b.n;

import java.util.concurrent.Executor;

public class u<T> extends g0.Entry<T> {
    private final d_2<T> listener;

    public u(Executor executor, d_2<T> listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void deliver(i_2<T> task) {
        listener.a(task);
    }
}
