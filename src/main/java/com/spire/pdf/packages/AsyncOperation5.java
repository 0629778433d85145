package com.spire.pdf.packages;

public abstract class AsyncOperation5 extends AbstractNumber {

    /**
     * Creates a task for this operation and starts it.
     *
     * @param callback     Invoked upon completion
     * @param callbackData Data provided to the callback
     * @return The handle of the started task.
     */
    public final TaskHandle schedule(CompletionCallback callback, Object callbackData) {
        OperationTask task = new OperationTask(this,this, callback, callbackData);
        return TaskRunner2.start(task);
    }

    /**
     * Completes the task with the given handle.
     *
     * @param handle The task handle
     */
    public final void completeTask(TaskHandle handle) {
        TaskRunner2.complete(this, handle);
    }

    /**
     * Implemented by subclasses.
     */
    public abstract void runTask();
}
