package com.spire.pdf.packages;

/**
 * Makes the provider of signature verifiers for a certificate, or for the public key a subject
 * public key info holds.
 */
public interface VerifierProviderBuilder {
    DocumentFactory parseCertificate(CertificateWrapper4 certificate);

    DocumentFactory parseCertificates(AlgorithmPair2 publicKeyInfo);
}
