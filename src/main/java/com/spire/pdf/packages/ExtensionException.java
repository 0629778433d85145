package com.spire.pdf.packages;

/** Thrown when a certificate extension cannot be encoded or added. */
public class ExtensionException extends RuntimeException {

    public ExtensionException(String message, Throwable cause) {
        super(message, cause);
    }
}
