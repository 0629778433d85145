package com.spire.pdf.packages;

/**
 * The task that runs an operation on a thread of its own, handing it its state and the sink
 * its result goes to.
 */
public class DeferredTask5 extends Task {
    public final AsyncOperation7 owner;
    public final Object state;
    public final ResultSink result;

    public DeferredTask5(AsyncOperation7 owner, Object value, CompletionCallback callback, Object instanceState,
                         Object state, ResultSink result) {
        super(value, callback, instanceState);
        this.owner = owner;
        this.state = state;
        this.result = result;
    }

    @Override
    public void execute() {
        owner.execute(state, result);
    }
}
