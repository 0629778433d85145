package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * The handler a document asks for the client certificate to present to a server: given the
 * client's certificates, the server's certificate, the host name and the certificates the
 * server asked for, it picks one, or none.
 */
public abstract class EventArgs2 {

    public abstract X509Certificate buildChain(X509CertificateCollection clientCertificates,
            X509Certificate serverCertificate, String targetHost,
            X509CertificateCollection requestedCertificates);
}
