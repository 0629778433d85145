package com.spire.pdf.packages;

/**
 * The task that runs an {@link AbstractTask2} started to work on its own: when run, it hands the
 * argument and the result callback it was started with to the owner's work.
 */
public class TaskWorker extends Task {
    public final AbstractTask2 owner;
    public final Object argument;
    public final ResultCallback resultCallback;

    public TaskWorker(AbstractTask2 owner, MergeableValue value, CompletionCallback callback, Object state,
            Object argument, ResultCallback resultCallback) {
        super(value, callback, state);
        this.owner = owner;
        this.argument = argument;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        owner.invoke(argument, resultCallback);
    }
}
