package com.spire.pdf.packages;

/**
 * Thrown when a certificate is used before its validity begins.
 */
public class CertificateNotYetValidException extends RuntimeException {
    public CertificateNotYetValidException(String message) {
        super(message);
    }

}
