package com.spire.pdf.packages;

/**
 * Wraps a content-encryption key for one recipient: keeps the algorithm of the wrapping, and
 * returns the wrapped bytes that the recipient entry holds.
 */
public abstract class KeyWrapperBase {
    private final AlgorithmIdentifier2 algorithmId;

    protected KeyWrapperBase(AlgorithmIdentifier2 algorithmId) {
        this.algorithmId = algorithmId;
    }

    /** The algorithm that the key is wrapped with. */
    public AlgorithmIdentifier2 algorithmId() {
        return algorithmId;
    }

    /** The given content key, wrapped. */
    public abstract byte[] wrap(KeyParams2 key) throws KeyWrapException;
}
