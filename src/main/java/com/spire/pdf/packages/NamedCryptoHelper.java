package com.spire.pdf.packages;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes the certificate factories a CRL reader uses from the security provider of the given name. */
public class NamedCryptoHelper implements CryptoHelper {

    private final String providerName;

    public NamedCryptoHelper(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public CertificateFactory createCertificateFactory(String type) throws CertificateException, NoSuchProviderException {
        return CertificateFactory.getInstance(type, providerName);
    }
}
