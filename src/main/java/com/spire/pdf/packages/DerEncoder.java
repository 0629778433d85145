package com.spire.pdf.packages;

import java.io.IOException;

/**
 * Writes a public key as X.509 gives it (SubjectPublicKeyInfo): the key's algorithm and the
 * key's own structure in a bit string, DER-encoded.
 */
public final class DerEncoder {
    private DerEncoder() {
    }

    /** The DER bytes of the key's SubjectPublicKeyInfo, or null where the key cannot be encoded. */
    public static byte[] encode(AlgorithmIdentifier2 algorithm, Asn1Encodable key) {
        try {
            return new AlgorithmPair2(algorithm, key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
