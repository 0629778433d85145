package com.spire.pdf.packages;

/**
 * Thrown when a colour profile lacks the tag or curve that its transform needs.
 */
public class InvalidCurveException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidCurveException() {
        super();
    }
}
