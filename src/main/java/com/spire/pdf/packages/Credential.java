package com.spire.pdf.packages;

/**
 * The encoded certificate chain a signer presents.
 */
public class Credential {

    private final byte[] data;

    public Credential(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }
}
