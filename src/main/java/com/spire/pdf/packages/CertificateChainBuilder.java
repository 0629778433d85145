/*
 * Gathers certificates one at a time and turns them into a chain of wrapped encodings. A null or
 * an already held certificate is skipped, so the chain keeps the order in which certificates were
 * first added. Each build re-reads every certificate's encoding.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

/// Collects the certificates added for a signer and builds the certificate chain from them.
public class CertificateChainBuilder {
    private final List<X509Entry> certificates = new ArrayList<X509Entry>();

    public CertificateChainBuilder() {
    }

    public void addCertificate(X509Entry certificate) {
        // Duplicates are found by X509Entry equality, so adding an equal certificate again keeps
        // the first one in its first position.
        if (certificate != null && !certificates.contains(certificate)) {
            certificates.add(certificate);
        }
    }

    public CertificateChain build(ProcessableContent content, Object attributes) {
        List<CertificateWrapper4> chain = new ArrayList<CertificateWrapper4>(certificates.size());
        try {
            for (X509Entry certificate : certificates) {
                // The chain follows add order, and each element is made from the certificate's
                // encoding at build time.
                chain.add(new CertificateWrapper4(certificate.getEncodedCertificate()));
            }
            return new CertificateChain(chain);
        } catch (IOException e) {
            // Both encoding failures become a CryptoException that keeps only the message text.
            throw new CryptoException(e.getMessage());
        } catch (CertificateEncodingException e) {
            throw new CryptoException(e.getMessage());
        }
    }
}
