package com.spire.pdf.packages;

/**
 * Base for operations that are submitted to {@link TaskRunner2} as tasks.
 */
public abstract class DeferredOperation7 extends AbstractNumber {

    public abstract void runTask(DeferredItem context);

    /**
     * Wraps this operation in a {@link CommitTask} and submits it.
     *
     * @return the handle returned by the submission
     */
    public final TaskHandle scheduleTask(DeferredItem callback, CompletionCallback closure, Object closure2) {
        CommitTask task = new CommitTask(this, this, closure, closure2, callback);
        return TaskRunner2.submit(task);
    }

    /**
     * Binds the given handle to this operation.
     */
    public final void bindFuture(TaskHandle future) {
        TaskRunner2.bind(this, future);
    }
}
