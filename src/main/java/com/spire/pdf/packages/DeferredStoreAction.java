package com.spire.pdf.packages;

/**
 * A task that hands its target and callback to its owner when run.
 */

public class DeferredStoreAction extends Task {
    public final AsyncTaskBase4 owner;
    public final Object target;
    public final StoreCallback callback;

    public DeferredStoreAction(
            AsyncTaskBase4 owner,
            MergeableValue task,
            CompletionCallback callback,
            Object state,
            Object target,
            StoreCallback callback0) {
        super(task, callback, state);
        this.owner = owner;
        this.target = target;
        this.callback = callback0;
    }

    @Override
    public void run() {
        owner.process(target, callback);
    }
}
