// Stand-in of the SDK's tasks library (see README): a task is complete when it is returned.
package com.google.android.gms.tasks;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Gives null when failed, whereas the real Task.getResult throws RuntimeExecutionException.
     */
    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** The task is already complete, so the listener runs at once. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
