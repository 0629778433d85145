/*
 * Builds certificate factories bound to the one security provider object given at construction,
 * never searching other installed providers.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes certificate factories of the given security provider. */
public class ProviderCertificateSource implements CertificateSource {

    private final Provider provider;

    public ProviderCertificateSource(Provider provider) {
        this.provider = provider;
    }

    @Override
    public CertificateFactory createFactory(String type) throws CertificateException {
        // A type that provider lacks raises CertificateException here instead of falling back
        // elsewhere.
        return CertificateFactory.getInstance(type, provider);
    }
}
