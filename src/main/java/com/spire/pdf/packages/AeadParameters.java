package com.spire.pdf.packages;

/**
 * The parameters of an authenticated cipher mode: its key, the length of its tag in bits, its
 * nonce and the associated text that the tag covers without it being encrypted.
 */
public class AeadParameters implements CipherParameters2 {
    private final KeyParameter key;
    private final int macSize;
    private final byte[] nonce;
    private final byte[] associatedText;

    public AeadParameters(KeyParameter key, int macSize, byte[] nonce, byte[] associatedText) {
        this.key = key;
        this.macSize = macSize;
        this.nonce = nonce;
        this.associatedText = associatedText;
    }

    public KeyParameter getKey() {
        return key;
    }

    public int getMacSize() {
        return macSize;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getAssociatedText() {
        return associatedText;
    }
}
