package com.spire.pdf.packages;

/**
 * Gives the verifier of a signature for the signature's algorithm, from a key or from a
 * certificate; where it was made from a certificate it tells so and gives it.
 * <p>
 * Implementations give the verifier and the certificate under one of the names of their group
 * below; each name hands on to the next of its group, round to the first, so that a call under
 * any name reaches the one that the implementation gives. The certificate comes as the type
 * that the implementation holds it as.
 */
public interface DocumentFactory {

    /** Whether the verifiers come from a certificate. */
    boolean isSupported();

    // The certificate the verifiers come from.

    default <C> C getSource() {
        return getAlgorithm();
    }

    default <C> C getAlgorithm() {
        return getSource();
    }

    // The verifier for a signature algorithm.

    default VerifierResult createVerifier(AlgorithmIdentifier2 algorithm) {
        return getVerifier(algorithm);
    }

    default VerifierResult getVerifier(AlgorithmIdentifier2 algorithm) {
        return createOutput(algorithm);
    }

    default VerifierResult createOutput(AlgorithmIdentifier2 algorithm) {
        return create(algorithm);
    }

    default VerifierResult create(AlgorithmIdentifier2 algorithm) {
        return open(algorithm);
    }

    default VerifierResult open(AlgorithmIdentifier2 algorithm) {
        return createVerifier(algorithm);
    }
}
