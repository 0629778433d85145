package com.spire.pdf.packages;

/**
 * Base of the builders of a key-transport recipient of enveloped data (RFC 5652, 6.2.1): the
 * recipient is named by the issuer and serial number of its certificate, or by its subject key
 * identifier, and the content-encryption key is wrapped for it by the key wrapper.
 */
public abstract class SignerBuilderBase {
    protected final KeyWrapperBase verifierProvider;
    protected final AlgorithmIntegerPair issuerAndSerial;
    protected final byte[] subjectKeyIdentifier;

    protected SignerBuilderBase(AlgorithmIntegerPair issuerAndSerial, KeyWrapperBase wrapper) {
        this.issuerAndSerial = issuerAndSerial;
        this.subjectKeyIdentifier = null;
        this.verifierProvider = wrapper;
    }

    protected SignerBuilderBase(byte[] subjectKeyIdentifier, KeyWrapperBase wrapper) {
        this.issuerAndSerial = null;
        this.subjectKeyIdentifier = subjectKeyIdentifier;
        this.verifierProvider = wrapper;
    }
}
