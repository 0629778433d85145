package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The client's side of a TLS handshake's authentication: it checks the server's certificate,
 * and gives the client credentials the server asks for.
 */
public interface StateReader {
    /** Checks the certificate the server sent. */
    void processCertificate(PdfReader serverCertificate) throws IOException;

    /** The client's credentials for the server's certificate request, or null for none. */
    PdfHandle getCredentials(CertificateRequest request) throws IOException;
}
