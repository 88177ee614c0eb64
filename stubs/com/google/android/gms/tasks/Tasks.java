// Stand-in for Play services tasks (com.google.android.gms.tasks.Tasks): completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.result = result;
        task.complete = true;
        return task;
    }
}
