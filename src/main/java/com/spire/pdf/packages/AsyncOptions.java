package com.spire.pdf.packages;

/**
 * The callback of an asynchronous operation that takes the operation's result
 * (its handle, with what the operation returned) once it has finished.
 */
public abstract class AsyncOptions extends CompletionCallback {

    /** Called with the result of the finished operation. */
    public abstract void onComplete(AsyncResult result);

    @Override
    public void onComplete(TaskHandle handle) {
        if (handle instanceof AsyncResult) {
            onComplete((AsyncResult) handle);
        } else {
            super.onComplete(handle);
        }
    }
}
