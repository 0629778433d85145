package com.spire.pdf.packages;

import java.io.IOException;

/** The authentication of a TLS client: it checks the server's certificate and picks the client's credentials. */
public interface TlsCredentials {

    /** Checks the server's certificate chain; fails where the client does not trust it. */
    void setCertificate(PdfReader serverCertificate) throws IOException;

    /** The credentials that answer the server's CertificateRequest, or null to send none. */
    PdfHandle selectAgreement(CertificateRequest certificateRequest) throws IOException;
}
