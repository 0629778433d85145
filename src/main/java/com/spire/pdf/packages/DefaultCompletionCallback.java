package com.spire.pdf.packages;

/** The callback that runs the operation that a finished task's AsyncOperationArgs hold. */
public final class DefaultCompletionCallback extends CompletionCallback {
    @Override
    public void onComplete(TaskHandle handle) {
        AsyncOperationArgs.runOperation(handle);
    }
}
