package com.spire.pdf.packages;

/**
 * Where an asynchronous operation hands its outcome: the sink takes the result when the
 * operation completes, and keeps the user state the operation was started with, which the
 * result carries.
 */
public abstract class ResultSink {
    private final Object userState;

    protected ResultSink(Object userState) {
        this.userState = userState;
    }

    /** Takes the outcome of the operation. */
    public abstract void deliver(DeferredResult result);

    /** The user state the operation of the sink was started with. */
    public static Object handlersOf(ResultSink sink) {
        return sink.userState;
    }
}
