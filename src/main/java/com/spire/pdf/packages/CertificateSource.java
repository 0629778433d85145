package com.spire.pdf.packages;

import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/** Where certificate parsing gets its certificate factories: the default provider, a named one, or a given one. */
public interface CertificateSource {

    CertificateFactory createFactory(String type) throws CertificateException, NoSuchProviderException;
}
