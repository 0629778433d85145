package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

/**
 * A recipient of enveloped data: the certificate whose key the content key is encrypted for, and
 * how the recipient is identified. The static lookup returns the library's hidden strings as they
 * are: they stay hidden.
 */
public class CertificateRecipient {
    private final int recipientType;
    private final X509Certificate2 certificate;

    public CertificateRecipient(int recipientType, X509Certificate2 certificate) {
        this.recipientType = recipientType;
        this.certificate = certificate;
    }

    public X509Certificate2 getCertificate() {
        return certificate;
    }

    public static String decodeString(String text) {
        return text;
    }
}
