package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * The client certificate a validating connection presents when the server asks for one: the first
 * of the client certificates it was given, or none when it was given none.
 */
public class ChainHandler extends EventArgs2 {

    public final CertificateValidator2 owner;

    public ChainHandler(CertificateValidator2 owner) {
        this.owner = owner;
    }

    @Override
    public X509Certificate buildChain(X509CertificateCollection clientCertificates, X509Certificate serverCertificate,
            String targetHost, X509CertificateCollection requestedCertificates) {
        return clientCertificates == null || clientCertificates.size() == 0 ? null : clientCertificates.get_Item(0);
    }
}
