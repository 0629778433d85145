package com.spire.pdf.packages;

/**
 * Recovers a content-encryption key that was wrapped with a secret key: keeps the algorithm
 * of the wrapping, and unwraps the encrypted key that a recipient entry holds.
 */
public abstract class SymmetricKeyUnwrapper {
    private final AlgorithmIdentifier2 algorithm;

    protected SymmetricKeyUnwrapper(AlgorithmIdentifier2 algorithm) {
        this.algorithm = algorithm;
    }

    /** The algorithm that the key was wrapped with. */
    public AlgorithmIdentifier2 getAlgorithm() {
        return algorithm;
    }

    /** The key that the encrypted bytes hold, for the content-encryption algorithm given. */
    public abstract KeyParams2 unwrap(AlgorithmIdentifier2 contentAlgorithm, byte[] encryptedKey) throws KeyUnwrapException;
}
