package com.spire.pdf.packages;

/**
 * The content a signer or an enveloped message carries: its bytes, and the object identifier of
 * their content type where one is given.
 */
public class Credential {

    private final ConfigData contentType;
    private final byte[] data;

    public Credential(byte[] data) {
        this(null, data);
    }

    public Credential(ConfigData contentType, byte[] data) {
        this.contentType = contentType;
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }
}
