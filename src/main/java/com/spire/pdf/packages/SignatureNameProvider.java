package com.spire.pdf.packages;

/**
 * Names the signature algorithm that a digest algorithm and an encryption
 * algorithm make together.
 */
public interface SignatureNameProvider {
    String getSignatureName(AlgorithmIdentifier2 digestAlgId, AlgorithmIdentifier2 encryptionAlgId);
}
