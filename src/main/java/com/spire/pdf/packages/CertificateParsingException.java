package com.spire.pdf.packages;

/**
 * Thrown when a certificate's extension cannot be read.
 */
public class CertificateParsingException extends RuntimeException {
    public CertificateParsingException(String message) {
        super(message);
    }

    public CertificateParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
