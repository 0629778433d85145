package com.spire.pdf.packages;

import java.security.Provider;
import java.security.cert.CertificateException;

public class CertificateParserBuilder implements CertificateParser {

    private CertificateParserCore delegate = new CertificateParserCore();

    @Override
    public DocumentFactory parseCertificate(CertificateWrapper4 certificateAlias) throws EncryptionException {
        try {
            return delegate.parseCertificate(certificateAlias);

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
        return delegate.parseCertificates(certificateAliases);
    }

    public CertificateParserBuilder withProvider(Provider provider) {
        delegate.withProvider(provider);
        return this;
    }
}
