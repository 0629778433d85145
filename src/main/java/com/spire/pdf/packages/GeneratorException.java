package com.spire.pdf.packages;

/**
 * Thrown when a certificate or its extensions cannot be generated.
 */
public class GeneratorException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public GeneratorException(String message, Throwable cause) {
        super(message, cause);
    }
}
