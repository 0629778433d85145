package com.spire.ms.System;

/**
 * The library's base exception: a message, an inner exception as its cause, and a
 * numeric result code (HResult) that subclasses set. Unchecked, as the library throws it
 * from methods that do not declare it.
 */
public class Exception extends RuntimeException {
    private int hResult = -2146233088;

    public Exception() {
        super();
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    public Exception(Throwable innerException) {
        super(innerException);
    }

    protected void setHResult(int value) {
        hResult = value;
    }
}
