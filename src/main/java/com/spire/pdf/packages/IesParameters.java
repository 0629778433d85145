package com.spire.pdf.packages;

/**
 * The parameters of an IES (integrated encryption scheme) engine: the derivation vector and the
 * encoding vector fed to the key derivation and the MAC, and the size of the MAC key in bits.
 */
public class IesParameters implements CipherParameters2 {
    private final byte[] derivation;
    private final byte[] encoding;
    private final int macKeySize;

    public IesParameters(byte[] derivation, byte[] encoding, int macKeySize) {
        this.derivation = derivation;
        this.encoding = encoding;
        this.macKeySize = macKeySize;
    }

    public byte[] getDerivationV() {
        return this.derivation;
    }

    public byte[] getEncodingV() {
        return this.encoding;
    }

    public int getMacKeySize() {
        return this.macKeySize;
    }
}
