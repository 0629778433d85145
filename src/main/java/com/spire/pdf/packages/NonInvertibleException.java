package com.spire.pdf.packages;

// Thrown when a matrix asked for its inverse has none (its determinant is zero); carries its message.
// A drawing step that needs the inverse fails with it, so it is the canvas's GraphicsException.
public class NonInvertibleException extends GraphicsException {

    public NonInvertibleException(String message) {
        super(message);
    }
}
