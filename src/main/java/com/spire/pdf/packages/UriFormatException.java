package com.spire.pdf.packages;

/**
 * Thrown when a text is not a well-formed URI.
 */
public class UriFormatException extends com.spire.ms.System.Exception {
    public UriFormatException() {
        super();
    }
}
