package com.spire.pdf.packages;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes certificate factories from the platform's default security providers. */
public class DefaultCryptoHelper implements CryptoHelper {
    @Override
    public CertificateFactory createCertificateFactory(String type) throws CertificateException {
        return CertificateFactory.getInstance(type);
    }
}
