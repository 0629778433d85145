package com.spire.pdf.packages;

/** The credentials of one side of a TLS connection: the certificate chain it presents. */
public interface PdfHandle {
    PdfReader getCertificate();
}
