/*
 * Stand-in for Play services Tasks' Continuation, as continueWithTask takes it.
 */
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    Task<R> then(Task<T> task) throws Exception;
}
