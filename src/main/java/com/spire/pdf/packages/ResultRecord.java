package com.spire.pdf.packages;

/**
 * The outcome of a self-test: whether it passed, its message, and the exception that made it
 * fail, if one did.
 */
public class ResultRecord implements CheckResult {
    private final boolean success;
    private final String message;
    private final Throwable exception;

    public ResultRecord(boolean success, String message) {
        this(success, message, null);
    }

    public ResultRecord(boolean success, String message, Throwable exception) {
        this.success = success;
        this.message = message;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return success;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return message;
    }
}
