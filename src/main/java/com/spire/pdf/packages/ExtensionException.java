package com.spire.pdf.packages;

/** Thrown when a certificate extension cannot be encoded or added. */
public class ExtensionException extends Exception {

    public ExtensionException(String message, Throwable cause) {
        super(message, cause);
    }
}
