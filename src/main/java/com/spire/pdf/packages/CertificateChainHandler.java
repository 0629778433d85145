/*
 * Keeps the document given at construction and overrides chain building so that any certificates,
 * target certificate and arguments yield null, so no chain is built here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

public class CertificateChainHandler  extends EventArgs2  {

    public final PdfDocument4 owner;

    public CertificateChainHandler(PdfDocument4 doc)
    {
        owner = doc;
    }

    @Override
    public X509Certificate buildChain(X509CertificateCollection certificates,
                                  X509Certificate certificate, String s, X509CertificateCollection x509CertificateCollection) {
        return null;
    }

}
