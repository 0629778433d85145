package com.spire.pdf.packages;

/**
 * Thrown when content cannot be laid out in the space it is given.
 */
public class LayoutException extends RuntimeException {

    public LayoutException(String message) {
        super(message);
    }
}
