package com.spire.pdf.packages;

/**
 * Recovers a content-encryption key that was wrapped with a recipient's private key: keeps the
 * algorithm of the wrapping, and unwraps the encrypted key that a recipient entry holds.
 */
public abstract class KeyUnwrapperBase {
    private final AlgorithmIdentifier2 encryptionAlgorithm;

    protected KeyUnwrapperBase(AlgorithmIdentifier2 encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    /** The algorithm that the key was wrapped with. */
    public AlgorithmIdentifier2 getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    /** The key that the encrypted bytes hold, for the content-encryption algorithm given. */
    public abstract KeyParams2 unwrap(AlgorithmIdentifier2 contentAlgorithm, byte[] encryptedKey) throws KeyUnwrapException;
}
