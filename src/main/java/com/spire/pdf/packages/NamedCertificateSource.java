/*
 * Holds only a provider name and passes it, with the requested type, to each factory lookup.
 */
package com.spire.pdf.packages;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes certificate factories of the security provider of the given name. */
public class NamedCertificateSource implements CertificateSource {

    private final String providerName;

    public NamedCertificateSource(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public CertificateFactory createFactory(String type) throws CertificateException, NoSuchProviderException {
        // Throws NoSuchProviderException where no such provider is installed, and
        // CertificateException where it lacks the type.
        return CertificateFactory.getInstance(type, providerName);
    }
}
