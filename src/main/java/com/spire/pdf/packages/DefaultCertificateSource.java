package com.spire.pdf.packages;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes certificate factories of the first installed security provider that offers the type. */
public class DefaultCertificateSource implements CertificateSource {

    @Override
    public CertificateFactory createFactory(String type) throws CertificateException {
        return CertificateFactory.getInstance(type);
    }
}
