package com.spire.pdf.packages;

/**
 * What an asynchronous operation ends with, as its completion is handed on: the error it
 * failed with, if any, whether it was cancelled, and the state its starter gave it.
 */
public class DeferredResult {
    private final Throwable error;
    private final boolean cancelled;
    private final Object userState;

    public DeferredResult(Throwable error, boolean cancelled, Object userState) {
        this.error = error;
        this.cancelled = cancelled;
        this.userState = userState;
    }

}
