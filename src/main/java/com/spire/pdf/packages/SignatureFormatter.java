package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * A signature format: makes the signature value of a document's bytes and checks one, with the
 * names of its filter and sub-filter and the signer's certificate.
 */
public interface SignatureFormatter {

    String getFormatName();

    String getSubFormatName();

    boolean isAvailable();

    String sign(byte[] data, ByteSink2 sink, String password);

    boolean verify(byte[] data);

    X509Certificate getCertificate();

    byte[] getEncodedCertificate();
}
