package com.spire.pdf.packages;

/**
 * A failure that carries a message and, where there is one, the failure that caused it.
 */
public class MessageException extends RuntimeException {
    public MessageException() {
        super();
    }

    public MessageException(String message) {
        super(message);
    }

    public MessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
