package com.spire.pdf.packages;

/**
 * Base of the signers of a signature algorithm: each signs the digest it is given.
 */
public abstract class AlgorithmSigner {
    /** The signature algorithm. */
    protected final AlgorithmIdentifier2 algorithm;

    protected AlgorithmSigner(AlgorithmIdentifier2 algorithm) {
        this.algorithm = algorithm;
    }

    /** The signature of the digest. */
    public abstract byte[] generateSignature(KeyParams2 digest) throws SignerException;
}
