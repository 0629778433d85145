package com.spire.pdf.packages;

/**
 * Thrown when a signature or one of its extensions can't be written.
 */
public class SignatureWriteException extends java.io.IOException {
    public SignatureWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
