package com.spire.pdf.packages;

/**
 * Verifies the signer information of signed data for one certificate or key: it keeps what the
 * verifier builder gives it, the namer of signature algorithms, the finder of their identifiers,
 * the provider of content verifiers for the certificate or key, and the provider of digests.
 */
public class PageWrapper {
    public PageWrapper(SignatureNameProvider nameProvider, PageTarget algorithmFinder,
            DocumentFactory verifierProvider, PdfContext2 digestProvider) {
    }
}
