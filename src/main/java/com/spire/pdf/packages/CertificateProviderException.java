package com.spire.pdf.packages;

import java.security.cert.CertificateException;

/**
 * Thrown when a certificate parser cannot find the security provider it was given.
 */
public class CertificateProviderException extends CertificateException {
    public final CertificateParser parser;

    public CertificateProviderException(CertificateParser parser, String message, Throwable cause) {
        super(message, cause);
        this.parser = parser;
    }
}
