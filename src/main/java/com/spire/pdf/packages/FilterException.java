package com.spire.pdf.packages;

/** Thrown when data given to a decoding filter is not valid for it. */
public class FilterException extends RuntimeException {

    public FilterException(String message) {
        super(message);
    }
}
