package com.spire.pdf.packages;

/**
 * Thrown when a signer's certificate does not match the signer it is given for.
 */
public class InvalidSignerException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidSignerException(String message) {
        super(message);
    }
}
