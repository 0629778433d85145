package com.spire.pdf.packages;

/**
 * Thrown when a value read or given is not valid for the operation.
 */
public class ArgumentException2 extends RuntimeException {
    public ArgumentException2(String message) {
        super(message);
    }

    public ArgumentException2(Throwable cause) {
        super(cause);
    }
}
