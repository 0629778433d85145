package com.spire.pdf.packages;

/**
 * The task that runs the body of an asynchronous operation on the runner's thread:
 * each constructor takes one kind of operation with the arguments its start was given,
 * and {@link #execute()} hands them on to that operation's work.
 */
public class OperationTask extends Task {
    private final Runnable work;

    /** Runs {@link AsyncOperation5#runTask()}. */
    public OperationTask(final AsyncOperation5 operation, Object scheduler, CompletionCallback callback, Object state) {
        super(scheduler, callback, state);
        this.work = new Runnable() {
            @Override
            public void run() {
                operation.runTask();
            }
        };
    }

    /** Resolves the named entry and keeps it as the operation's result. */
    public OperationTask(final DeferredOperation3 operation, Object scheduler, CompletionCallback callback, Object state,
            final String name) {
        super(scheduler, callback, state);
        this.work = new Runnable() {
            @Override
            public void run() {
                DeferredOperation3.forwardTo(operation, operation.resolveEntry(name));
            }
        };
    }

    /** Runs {@link DeferredOperation6#execute} over the given range of headers. */
    public OperationTask(final DeferredOperation6 operation, Object scheduler, CompletionCallback callback,
            Object callbackState, final int start, final int end, final ElementHeader[] headers, final Object state) {
        super(scheduler, callback, callbackState);
        this.work = new Runnable() {
            @Override
            public void run() {
                operation.execute(start, end, headers, state);
            }
        };
    }

    /** Runs {@link AsyncOperation8#performOperation} with its arguments and error callback. */
    public OperationTask(final AsyncOperation8 operation, Object scheduler, CompletionCallback callback, Object context,
            final Object args, final ErrorCallback error) {
        super(scheduler, callback, context);
        this.work = new Runnable() {
            @Override
            public void run() {
                operation.performOperation(args, error);
            }
        };
    }

    @Override
    public void execute() {
        this.work.run();
    }
}
