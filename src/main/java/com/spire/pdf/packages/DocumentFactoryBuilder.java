package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * Makes the signature verifier providers that a validator asks for: from a certificate, one
 * whose verifiers check signatures with the certificate's public key and which gives the
 * certificate it came from.
 */
public class DocumentFactoryBuilder {
    private final SignatureHelper helper = new SignatureHelper();

    public DocumentFactory buildFromCertificate(X509Certificate certificate) throws CryptoException3 {
        try {
            return new SignatureVerifier(this.helper, new CertificateWrapper4(certificate.getEncoded()), certificate);
        } catch (CertificateEncodingException | IOException e) {
            throw new CryptoException3("cannot read the certificate: " + e.getMessage(), e);
        }
    }
}
