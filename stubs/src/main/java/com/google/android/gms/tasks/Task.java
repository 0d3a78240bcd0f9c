/*
 * Stand-in for Play services Tasks' Task.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Lacks getResult, isComplete and isCanceled, which Play services' Task declares.
 */
public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract <R> Task<R> continueWithTask(Continuation<T, R> continuation);
}
