package com.spire.pdf.packages;

/**
 * A profile that is not in the format expected.
 */
public class ProfileFormatException extends RuntimeException {

    public ProfileFormatException(String message) {
        super(message);
    }
}
