package com.spire.pdf.packages;

/**
 * A message that an asymmetric cipher has encrypted: the encoded ciphertext, which goes out as
 * bytes and is taken back from them to be decrypted.
 */
public class CipherMessage {
    private final byte[] encoded;

    public CipherMessage(byte[] encoded) {
        this.encoded = encoded.clone();
    }

    public byte[] toBytes() {
        return encoded.clone();
    }
}
