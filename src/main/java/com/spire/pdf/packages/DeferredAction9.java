/*
 * Wraps one call to the owner's tryExecute, with a fixed key and state, as a Task. When the task
 * runs, the result goes straight to AsyncOperation2.relayResult for that same owner; all three
 * fields are set once at construction.
 */
package com.spire.pdf.packages;

public class DeferredAction9 extends Task {
    public final AsyncOperation2 owner;
    public final RuntimeType2 key;
    public final Object state;

    public DeferredAction9(AsyncOperation2 owner,
            MergeableValue scheduler, CompletionCallback completion,
            Object callbackState, RuntimeType2 key, Object state) {
        super(scheduler, completion, callbackState);
        this.owner = owner;
        this.key = key;
        this.state = state;
    }

    @Override
    public void run() {
        AsyncOperation2.relayResult(owner, owner.tryExecute(key, state));
    }
}
