package com.spire.pdf.packages;

// Thrown when a matrix asked for its inverse has none (its determinant is zero); carries its message.
public class NonInvertibleException extends Exception {

    public NonInvertibleException(String message) {
        super(message);
    }
}
