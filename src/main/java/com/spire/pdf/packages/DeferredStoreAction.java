/*
 * A Task that, when run, passes its stored target and step processor to the owner's process
 * method. The task, completion callback and state go to the Task constructor.
 */
package com.spire.pdf.packages;

/**
 * A task that hands its target and callback to its owner when run.
 */

public class DeferredStoreAction extends Task {
    public final AsyncTaskBase4 owner;
    public final Object target;
    public final StepProcessor callback;

    public DeferredStoreAction(
            AsyncTaskBase4 owner,
            MergeableValue task,
            CompletionCallback callback,
            Object state,
            Object target,
            StepProcessor callback0) {
        super(task, callback, state);
        this.owner = owner;
        this.target = target;
        // There are two callbacks: callback goes to the superclass, while callback0 is the
        // StepProcessor kept here and later handed to owner.process.
        this.callback = callback0;
    }

    @Override
    public void run() {
        owner.process(target, callback);
    }
}
