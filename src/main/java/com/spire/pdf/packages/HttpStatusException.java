package com.spire.pdf.packages;

/**
 * Thrown when a web request is answered with an error status; carries the
 * status code.
 */
public class HttpStatusException extends com.spire.ms.System.Exception {
    private final int statusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
