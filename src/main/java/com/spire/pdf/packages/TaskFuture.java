package com.spire.pdf.packages;

/**
 * The started form of a {@link CallableTask}: run on a task thread, it tests the frame it was
 * given and keeps the outcome as the callable's result.
 */
public class TaskFuture extends Task {
    public final CallableTask owner;
    public final FrameInfo executor;

    public TaskFuture(CallableTask owner, Object scheduler, CompletionCallback callback, Object state, FrameInfo executor) {
        super(scheduler, callback, state);
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public void execute() {
        this.owner.setResult(this.owner.test(this.executor));
    }
}
