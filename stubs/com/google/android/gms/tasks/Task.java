// Stand-in for Play services tasks (com.google.android.gms.tasks.Task), which is not served:
// a task that holds its outcome, a result or an exception, once it is complete.
package com.google.android.gms.tasks;

/**
 * Has no addOnSuccessListener or continueWith, unlike Play services, so nothing runs when a task
 * completes.
 */
public class Task<TResult> {
    boolean complete;
    TResult result;
    Exception exception;

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }
}
