package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509CertificateCollection;

/**
 * Decides whether the certificates a TLS server sends are trusted: either the whole chain at
 * once, or the server's certificate given the errors the local chain check found. The
 * application that opens the connection hands it in with the client state ({@link Session}).
 */
public interface ServerCertificateValidator {
    /** Whether the application checks the whole chain itself ({@link #verify}) rather than the local check ({@link #checkChain}). */
    boolean isEmptyChain();

    /** The application's verdict on the server's chain. */
    CertificateVerification verify(X509CertificateCollection certificates);

    /** Whether the server's certificate is accepted despite the given chain errors (none for a good chain). */
    boolean checkChain(X509Certificate certificate, int[] errors);
}
