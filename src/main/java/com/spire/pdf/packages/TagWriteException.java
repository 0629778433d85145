package com.spire.pdf.packages;

/**
 * Thrown when an image tag cannot be written.
 */
public class TagWriteException extends com.spire.ms.System.Exception {
    public TagWriteException(String message) {
        super(message);
    }
}
