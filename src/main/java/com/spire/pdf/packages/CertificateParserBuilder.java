/*
 * Turns certificate or key material into a DocumentFactory by delegating to a
 * DocumentFactoryBuilder. An encoded certificate is parsed with the standard X.509
 * CertificateFactory. An algorithm pair is first converted to a public key. A parsing or IO
 * failure is rethrown as EncryptionException with the cause's message appended. The provider
 * setters configure the same delegate and return this, so they affect only parse calls made after
 * them.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CertificateParserBuilder implements VerifierProviderBuilder {

    /**
     * One builder serves every parse call, so a provider chosen through either with method stays
     * in effect for all later calls.
     */
    private DocumentFactoryBuilder delegate = new DocumentFactoryBuilder();

    @Override
    public DocumentFactory parseCertificate(CertificateWrapper4 certificateAlias) throws EncryptionException {
        try {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificateAlias.getEncoded()));
            return delegate.buildFromCertificate(certificate);

        } catch (CertificateException e) {
            throw new EncryptionException(FontFile2.decodeString("")
                    + e.getMessage(), e);
        }
    }

    public CertificateParserBuilder withProviderName(String providerName) {
        delegate.withProviderName(providerName);
        return this;
    }

    @Override
    public DocumentFactory parseCertificates(AlgorithmPair2 certificateAliases) throws EncryptionException {
        try {
            return delegate.buildFromKey(CryptoProvider.toPublicKey(certificateAliases));
        } catch (IOException e) {
            throw new EncryptionException(FontFile2.decodeString("")
                    + e.getMessage(), e);
        }
    }

    public CertificateParserBuilder withProvider(Provider provider) {
        delegate.withProvider(provider);
        return this;
    }
}
