/*
 * IOException that keeps its cause in its own public field. The one-argument constructor leaves
 * that field null, which getCause then returns.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class WrappedIOException extends IOException {
    public Throwable cause;

    public WrappedIOException(String message) {
        super(message);
    }

    public WrappedIOException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    /**
     * Casts the stored cause, so a cause that is not an Exception throws ClassCastException.
     */
    public Exception getCauseException() {
        return (Exception) cause;
    }
}
