package com.spire.pdf.packages;

/**
 * An error found while checking a certificate or profile.
 */
public class ProfileException extends RuntimeException {

    public ProfileException(String message) {
        super(message);
    }
}
