package com.spire.pdf.packages;

/**
 * The task that runs an operation on a thread of its own, handing it its state and the sink
 * its result goes to.
 */
public class DeferredTask5 extends AsyncOperationTask {
    public DeferredTask5(AsyncOperation7 owner, MergeableValue value, CompletionCallback callback, Object instanceState,
                         Object state, ResultSink result) {
        super(owner, value, callback, instanceState, state, result);
    }
}
