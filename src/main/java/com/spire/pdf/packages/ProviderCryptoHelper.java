package com.spire.pdf.packages;

import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes the certificate factories a CRL reader uses from the given security provider. */
public class ProviderCryptoHelper implements CryptoHelper {

    private final Provider provider;

    public ProviderCryptoHelper(Provider provider) {
        this.provider = provider;
    }

    @Override
    public CertificateFactory createCertificateFactory(String type) throws CertificateException {
        return CertificateFactory.getInstance(type, provider);
    }
}
