package com.spire.pdf.packages;

/** A task that a worker runs, telling the worker when it has finished. */
public class AsyncWorkerOperation extends Task {
    public final Worker owner;

    public AsyncWorkerOperation(Worker _owner, MergeableValue _queue,
                          CompletionCallback _finished, Object _state) {
        super(_queue, _finished, _state);
        owner = _owner;
    }

    @Override
    public void onFinish() {
        owner.completeOperation();
    }
}
