// Stand-in for Play services' Task (sign-in service, not rebuilt): an already completed task,
// successful unless it holds an exception.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {

    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The listener runs before this returns, whereas Play services schedules it on the main
        // thread.
        listener.onComplete(this);
        return this;
    }
}
