package com.spire.pdf.packages;

/**
 * A path used in a state that does not allow it.
 */
public class PathStateException extends RuntimeException {

    public PathStateException(String message) {
        super(message);
    }
}
