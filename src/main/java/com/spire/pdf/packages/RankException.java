package com.spire.pdf.packages;

/**
 * An array of the wrong rank (number of dimensions).
 */
public class RankException extends RuntimeException {

    public RankException(String message) {
        super(message);
    }
}
