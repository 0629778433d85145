package com.spire.pdf.packages;

/** Thrown when a copy would run past the end of its destination. */
public class DestinationRangeException extends ArgumentException {

    public DestinationRangeException(String message) {
        super(message);
    }
}
