package com.spire.pdf.packages;

/**
 * Thrown when a drawing surface cannot carry out a drawing step.
 */
public class GraphicsException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public GraphicsException(String message) {
        super(message);
    }
}
