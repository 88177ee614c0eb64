// Stand-in for Play services tasks (com.google.android.gms.tasks.TaskCompletionSource): completes
// its task with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Overwrites an already completed task, while Play services throws IllegalStateException on a
     * second set.
     */
    public void setResult(TResult result) {
        task.result = result;
        task.complete = true;
    }

    public void setException(Exception e) {
        task.exception = e;
        task.complete = true;
    }

    public boolean trySetResult(TResult result) {
        if (task.complete) {
            return false;
        }
        setResult(result);
        return true;
    }
}
