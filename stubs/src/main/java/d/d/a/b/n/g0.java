/*
 * Stand-in for Play services Tasks' task implementation: it completes once, with a result or
 * an exception, and then runs each queued listener on its executor (the main thread by
 * default). Listeners tied to an activity (a_2) are dropped when that activity stops.
 */
package d.d.a.b.n;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;


public class g0<T> extends i_2<T> {

    /** A queued listener. */
    public abstract static class Entry<T> {
        private final Executor executor;
        private volatile boolean cancelled;

        Entry(Executor executor) {
            this.executor = executor;
        }

        abstract void deliver(i_2<T> task);

        final void run(final i_2<T> task) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        deliver(task);
                    }
                }
            });
        }

        public void cancel() {
            cancelled = true;
        }
    }

    /** The listener queue: b() enqueues, and the queue is flushed once the task is complete. */
    public class Queue {
        private final List<Entry<T>> entries = new ArrayList<>();

        public void b(Entry<T> entry) {
            synchronized (entries) {
                entries.add(entry);
            }
        }

        void flush() {
            List<Entry<T>> run;
            synchronized (entries) {
                run = new ArrayList<>(entries);
                entries.clear();
            }
            for (Entry<T> entry : run) {
                entry.run(g0.this);
            }
        }
    }

    /** Drops the listeners of an activity when it stops ("TaskOnStopCallback"). */
    public static class a_2 extends LifecycleCallback {
        public final List<WeakReference<Entry<?>>> b = new ArrayList<>();

        public a_2(d.d.a.b.d.m.k.e_2 fragment) {
            fragment.a("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (b) {
                for (WeakReference<Entry<?>> ref : b) {
                    Entry<?> entry = ref.get();
                    if (entry != null) {
                        entry.cancel();
                    }
                }
                b.clear();
            }
        }
    }

    public final Queue b = new Queue();
    private final Object lock = new Object();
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
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        b.flush();
    }

    /** Runs the queued listeners if the task is already complete. */
    public void x() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.flush();
    }

    public T getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public boolean q() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public i_2<T> c(d_2<T> listener) {
        return d(k.a, listener);
    }

    public i_2<T> d(Executor executor, d_2<T> listener) {
        b.b(new u<>(executor, listener));
        x();
        return this;
    }

    @Override
    public i_2<T> g(f_2<? super T> listener) {
        return h(k.a, listener);
    }

    public i_2<T> h(Executor executor, final f_2<? super T> listener) {
        return d(executor, new d_2<T>() {
            @Override
            public void a(i_2<T> task) {
                if (task.q()) {
                    listener.e(result);
                }
            }
        });
    }

    @Override
    public i_2<T> e(final e_2 listener) {
        return c(new d_2<T>() {
            @Override
            public void a(i_2<T> task) {
                if (!task.q()) {
                    listener.c(exception);
                }
            }
        });
    }

    @Override
    public <R> i_2<R> j(final Continuation<T, R> continuation) {
        final g0<R> next = new g0<>();
        c(new d_2<T>() {
            @Override
            public void a(i_2<T> task) {
                try {
                    continuation.then(task).c(new d_2<R>() {
                        @Override
                        public void a(i_2<R> done) {
                            if (done.q()) {
                                next.setResult(((g0<R>) done).getResult());
                            } else {
                                next.setException(done.getException());
                            }
                        }
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            }
        });
        return next;
    }
}
