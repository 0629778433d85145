package com.spire.pdf.packages;

/**
 * The parameters of an IES (integrated encryption scheme) engine: the derivation vector fed to
 * the key derivation, the encoding vector fed to the MAC after the ciphertext, the size of the
 * MAC key and, where the message is encrypted with a block cipher, the size of its key (bits).
 */
public class IesParameters implements CipherParameters2 {
    private final byte[] derivation;
    private final byte[] encoding;
    private final int macKeySize;
    private final int cipherKeySize;

    public IesParameters(byte[] derivation, byte[] encoding, int macKeySize, int cipherKeySize) {
        this.derivation = derivation;
        this.encoding = encoding;
        this.macKeySize = macKeySize;
        this.cipherKeySize = cipherKeySize;
    }

    public byte[] getDerivation() {
        return this.derivation;
    }

    public byte[] getEncoding() {
        return this.encoding;
    }

    public int getMacKeySize() {
        return this.macKeySize;
    }

    public int getCipherKeySize() {
        return this.cipherKeySize;
    }
}
