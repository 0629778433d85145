package com.spire.pdf.packages;

/**
 * Gives the algorithm a certificate identity is hashed with (RFC 6960, 4.1.1), in the form the
 * identity takes it: the identifier read back from the algorithm's encoding.
 */
public class AlgorithmBuilder {
    public AlgorithmIdentifier build(NameValuePair2 algorithm) {
        return AlgorithmIdentifier.getInstance(algorithm.toAsnObject());
    }
}
