package com.spire.pdf.packages;

/**
 * Builds the recipient entry of an enveloped message for a key-encryption key
 * that the sender and the recipient share: keeps the key's identifier and the
 * wrapper that wraps the content key with it.
 */
public abstract class CipherBuilderBase {
    protected final EncryptedKeyInfo2 keyIdentifier;
    protected final KeyWrapperBase engine;

    protected CipherBuilderBase(EncryptedKeyInfo2 keyIdentifier, KeyWrapperBase engine) {
        this.keyIdentifier = keyIdentifier;
        this.engine = engine;
    }
}
