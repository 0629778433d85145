package com.spire.pdf.packages;

/**
 * The data a behaviour event carries: the error the operation behind it ended with, if any,
 * and whether it was cancelled (an operation that failed counts as cancelled).
 */
public class BehaviorEventArgs extends EventArgs {
    private final Throwable exception;
    private final boolean cancelled;

    public BehaviorEventArgs(Throwable exception, boolean cancelled) {
        this.exception = exception;
        this.cancelled = cancelled;
    }

    public Throwable getException() {
        return this.exception;
    }

    public boolean hasError() {
        return this.exception != null || this.cancelled;
    }
}
