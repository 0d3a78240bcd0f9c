/*
 * Stand-in for Play services Tasks' task implementation: it completes once, with a result or
 * an exception, and then runs each listener on its executor (the main thread by default).
 */
package d.d.a.b.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class g0<T> extends i_2<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Completes the task with a result. */
    public void setResult(T result) {
        finish(result, null);
    }

    /** Completes the task with a failure. */
    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(T result, Exception exception) {
        List<Runnable> run;
        synchronized (pending) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public boolean q() {
        return complete && exception == null;
    }

    @Override
    public i_2<T> c(d_2<T> listener) {
        return d(k.a, listener);
    }

    public i_2<T> d(final Executor executor, final d_2<T> listener) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(g0.this);
                    }
                });
            }
        };
        synchronized (pending) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }
}
