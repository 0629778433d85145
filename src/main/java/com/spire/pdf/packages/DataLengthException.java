package com.spire.pdf.packages;

/**
 * Thrown when the data given to a cipher or digest is too short or too long
 * for the buffer or the block it must fill.
 */
public class DataLengthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DataLengthException(String message) {
        super(message);
    }
}
