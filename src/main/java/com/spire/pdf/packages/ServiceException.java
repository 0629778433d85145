package com.spire.pdf.packages;

/**
 * An error that a service reports: a message and, where one led to it, the error that caused it.
 */
public class ServiceException extends com.spire.ms.System.Exception {
    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
