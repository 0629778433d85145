package com.spire.pdf.packages;

/**
 * Thrown when a certificate store cannot be opened or read.
 */
public class CertificateStoreException extends RuntimeException {
    public CertificateStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
