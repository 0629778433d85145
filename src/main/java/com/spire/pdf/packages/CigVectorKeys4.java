package com.spire.pdf.packages;

/**
 * The CMS enveloped data a generator made (RFC 5652, 6.1): its content, the encoded
 * EnvelopedData under the enveloped-data content type, as the enveloped message read from its
 * encoding (CertificateChain) keeps its own.
 */
public class CigVectorKeys4 {
    private final Credential content;

    public CigVectorKeys4(Credential content) {
        this.content = content;
    }

    public Credential getContent() {
        return this.content;
    }
}
