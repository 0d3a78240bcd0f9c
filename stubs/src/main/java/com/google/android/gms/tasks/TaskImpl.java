/*
 * Stand-in for Play services Tasks' task implementation: it completes once, with a result or
 * an exception, and then runs each queued listener on its executor (the main thread by
 * default). Listeners tied to an activity (TaskOnStopCallback) are dropped when that activity stops.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;


/**
 * Completes once through setResult or setException, then hands each queued listener to its
 * executor, and a listener added after completion is flushed at once; unlike Play services, there
 * is no cancelled state and no isComplete or isCanceled.
 */
public class TaskImpl<T> extends Task<T> {

    /** A queued listener. */
    public abstract static class Entry<T> {
        private final Executor executor;
        private volatile boolean cancelled;

        Entry(Executor executor) {
            this.executor = executor;
        }

        abstract void deliver(Task<T> task);

        final void run(final Task<T> task) {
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

    /** The listener queue: add() enqueues, and the queue is flushed once the task is complete. */
    public class Queue {
        private final List<Entry<T>> entries = new ArrayList<>();

        public void add(Entry<T> entry) {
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
                entry.run(TaskImpl.this);
            }
        }
    }

    /** Drops the listeners of an activity when it stops ("TaskOnStopCallback"). */
    public static class TaskOnStopCallback extends LifecycleCallback {
        public final List<WeakReference<Entry<?>>> listeners = new ArrayList<>();

        public TaskOnStopCallback(LifecycleFragment fragment) {
            fragment.addCallback("TaskOnStopCallback", this);
        }

        @Override
        public void onStop() {
            synchronized (listeners) {
                for (WeakReference<Entry<?>> ref : listeners) {
                    Entry<?> entry = ref.get();
                    if (entry != null) {
                        entry.cancel();
                    }
                }
                listeners.clear();
            }
        }
    }

    public final Queue listenerQueue = new Queue();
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
        listenerQueue.flush();
    }

    /** Runs the queued listeners if the task is already complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush();
    }

    /**
     * Returns the field as it stands: null before completion and after a failure, where Play
     * services' getResult throws IllegalStateException or RuntimeExecutionException; it is no
     * override, as this stub's Task declares no getResult.
     */
    public T getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        listenerQueue.add(new OnCompleteEntry<>(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, final OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(executor, new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                if (task.isSuccessful()) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    @Override
    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        return addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                if (!task.isSuccessful()) {
                    listener.onFailure(exception);
                }
            }
        });
    }

    @Override
    public <R> Task<R> continueWithTask(final Continuation<T, R> continuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                try {
                    continuation.then(task).addOnCompleteListener(new OnCompleteListener<R>() {
                        @Override
                        public void onComplete(Task<R> done) {
                            if (done.isSuccessful()) {
                                next.setResult(((TaskImpl<R>) done).getResult());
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
