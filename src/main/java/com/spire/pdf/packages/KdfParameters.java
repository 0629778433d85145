package com.spire.pdf.packages;

/**
 * The input of a key derivation from an agreed secret: the algorithm the key is for, its size
 * in bits and the shared secret.
 */
public class KdfParameters {
    private final ObjectIdentifier algorithm;
    private final int keySize;
    private final byte[] secret;

    public KdfParameters(ObjectIdentifier algorithm, int keySize, byte[] secret) {
        this.algorithm = algorithm;
        this.keySize = keySize;
        this.secret = secret;
    }
}
