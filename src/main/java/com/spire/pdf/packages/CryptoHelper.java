package com.spire.pdf.packages;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Makes the certificate factories that a CRL reader decodes with. */
public interface CryptoHelper {
    CertificateFactory createCertificateFactory(String type) throws CertificateException, NoSuchProviderException;
}
