package com.spire.pdf.packages;

/**
 * Base of the builders of a key-transport recipient of enveloped data (RFC 5652, 6.2.1): the
 * recipient is named by the issuer and serial number of its certificate, or by its subject key
 * identifier, and the content-encryption key is wrapped for it by the key wrapper.
 */
public abstract class SignerBuilderBase {
    protected final KeyWrapperBase verifierProvider;

    protected SignerBuilderBase(AlgorithmIntegerPair issuerAndSerial, KeyWrapperBase wrapper) {
        this.verifierProvider = wrapper;
    }

    protected SignerBuilderBase(byte[] subjectKeyIdentifier, KeyWrapperBase wrapper) {
        this.verifierProvider = wrapper;
    }
}
