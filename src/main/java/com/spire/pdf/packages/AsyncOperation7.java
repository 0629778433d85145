package com.spire.pdf.packages;

public abstract class AsyncOperation7 extends AbstractNumber {

    public abstract void execute(Object state, ResultSink handback);

    /**
     * Starts an asynchronous operation.
     * @param state A system state object for this instance of the asynchronous operation.
     * @param result A result sink passed to the operation.
     * @param callback An operation completion callback.
     * @param instanceState State object associated with this operation instance.
     * @return A task handle for general details about the operation instance.
     */
    public final TaskHandle createTask(final Object state, final ResultSink result, final CompletionCallback callback, final Object instanceState){
		return TaskRunner2.begin(new DeferredTask5(this, this, callback, instanceState, state, result));
    }

    /** Signals the end of the operation.*/
    public final void complete(final TaskHandle result){
        TaskRunner2.end(this, result);
    }
}
