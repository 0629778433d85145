package com.spire.pdf.packages;

/**
 * Thrown when schema definitions conflict.
 */
public class SchemaConflictException extends RuntimeException {
    public SchemaConflictException(String message) {
        super(message);
    }
}
