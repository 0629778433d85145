package com.spire.pdf.packages;

/**
 * The base of the errors met while reading or writing a stream: a message and, where one led to
 * it, the error that caused it.
 */
public class StreamExceptionBase extends com.spire.ms.System.Exception {
    public StreamExceptionBase() {
        super();
    }

    public StreamExceptionBase(String message) {
        super(message);
    }

    public StreamExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }
}
