package com.spire.pdf.packages;

/**
 * Thrown when a certificate is used after its validity ends.
 */
public class CertificateExpiredException extends RuntimeException {
    public CertificateExpiredException(String message) {
        super(message);
    }

}
