/*
 * A task that, when the scheduler runs it, calls the stored operation with the stored target
 * context. Priority, callback and tag are handed straight to the base Task.
 */
package com.spire.pdf.packages;

public class DeferredFlushTask2 extends Task {
    public final TaskContext target;
    public final AsyncOperation4 operation;

    public DeferredFlushTask2(AsyncOperation4 operation,
                              MergeableValue priority, CompletionCallback callback,
                              Object tag, TaskContext target) {
        super(priority, callback, tag);
        this.operation = operation;
        this.target = target;
    }

    @Override
    public void runTask() {
        this.operation.execute(this.target);
    }
}
