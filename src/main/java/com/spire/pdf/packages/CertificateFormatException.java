package com.spire.pdf.packages;

/**
 * Thrown when a certificate is not in the form that its reader expects.
 */
public class CertificateFormatException extends RuntimeException {
    public CertificateFormatException(String message) {
        super(message);
    }
}
