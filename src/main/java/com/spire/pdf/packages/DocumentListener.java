package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

import java.util.List;

/**
 * The handler a document is given for its certificate selection event: it asks each handler
 * added to the event in order, and the certificate the last one picks is the one presented.
 */
public class DocumentListener extends EventArgs2 {
    public final DocumentEvents2 owner;

    public DocumentListener(DocumentEvents2 owner) {
        this.owner = owner;
    }

    @Override
    public X509Certificate buildChain(X509CertificateCollection clientCertificates,
            X509Certificate serverCertificate, String targetHost,
            X509CertificateCollection requestedCertificates) {
        X509Certificate chosen = null;
        for (EventArgs2 handler : (List<EventArgs2>) DocumentEvents2.getHandlers(this.owner)) {
            chosen = handler.buildChain(clientCertificates, serverCertificate, targetHost, requestedCertificates);
        }
        return chosen;
    }
}
