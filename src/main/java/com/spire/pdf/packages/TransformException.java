package com.spire.pdf.packages;

/**
 * Thrown when an image transform cannot be set up or applied.
 */
public class TransformException extends com.spire.ms.System.Exception {
    public TransformException(String message) {
        super(message);
    }
}
