package com.spire.pdf.packages;

import java.security.cert.CertificateException;

/**
 * Thrown when a certificate parser cannot read the certificate's encoding.
 */
public class CertificateParseException extends CertificateException {
    public final CertificateParser parser;

    public CertificateParseException(CertificateParser parser, String message, Throwable cause) {
        super(message, cause);
        this.parser = parser;
    }
}
