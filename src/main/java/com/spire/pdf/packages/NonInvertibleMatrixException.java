package com.spire.pdf.packages;

// Thrown when a matrix asked for its inverse has none; carries its message.
public class NonInvertibleMatrixException extends RuntimeException {

    public NonInvertibleMatrixException(String message) {
        super(message);
    }
}
