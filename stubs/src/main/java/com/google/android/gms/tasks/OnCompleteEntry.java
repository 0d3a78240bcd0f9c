/*
 * Stand-in for Play services Tasks' completion-listener entry: runs its listener on its
 * executor once the task completes, unless cancelled first.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class OnCompleteEntry<T> extends TaskImpl.Entry<T> {
    private final OnCompleteListener<T> listener;

    public OnCompleteEntry(Executor executor, OnCompleteListener<T> listener) {
        super(executor);
        this.listener = listener;
    }

    @Override
    void deliver(Task<T> task) {
        listener.onComplete(task);
    }
}
