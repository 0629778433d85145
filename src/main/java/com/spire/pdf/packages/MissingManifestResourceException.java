package com.spire.pdf.packages;

// Thrown when a resource the library looks up is not among its resources; carries its message.
public class MissingManifestResourceException extends RuntimeException {

    public MissingManifestResourceException(String message) {
        super(message);
    }
}
