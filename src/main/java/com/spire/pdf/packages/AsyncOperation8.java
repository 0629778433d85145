/*
 * Submits work asynchronously: submitOperation bundles this instance, the creation arguments, the
 * error and completion callbacks and the context into an OperationTask for TaskRunner2, whose
 * handle attachCallback later links back here.
 */
package com.spire.pdf.packages;

/**
 * Provides support for the asynchronous pattern.
 * 
 */
public abstract class AsyncOperation8 extends AbstractNumber {

    public final TaskHandle submitOperation(Object creationArgs,
            ErrorCallback error, CompletionCallback completed,
            Object context) {
        OperationTask task = new OperationTask(this, this, completed, context,
                creationArgs, error);
        return TaskRunner2.submit(task);
    }

    public abstract void performOperation(Object args,
            ErrorCallback error);

    public final void attachCallback(TaskHandle handle) {
        TaskRunner2.attach(this, handle);
    }
}
