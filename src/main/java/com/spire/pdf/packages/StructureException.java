package com.spire.pdf.packages;

/**
 * Thrown when an encoded structure can't be parsed.
 */
public class StructureException extends java.io.IOException {
    public StructureException(String message, Throwable cause) {
        super(message, cause);
    }
}
