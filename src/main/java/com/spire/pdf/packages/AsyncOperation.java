package com.spire.pdf.packages;

public class AsyncOperation extends Task {
    public final Worker owner;

    public AsyncOperation(Worker _owner, MergeableValue _queue,
                          CompletionCallback _finished, Object _state) {
        super(_queue, _finished, _state);
        owner = _owner;
    }

    @Override
    public void onFinish() {
        owner.completeOperation();
    }
}
