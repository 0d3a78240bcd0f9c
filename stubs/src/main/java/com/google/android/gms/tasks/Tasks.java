/*
 * Stand-in for Play services Tasks' Tasks: forResult gives a task already complete.
 */
package com.google.android.gms.tasks;

public class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }
}
