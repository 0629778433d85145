package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.Signature;

/**
 * Makes signature engines of the first installed security provider that offers the algorithm,
 * naming the algorithm by its object identifier.
 */
public class DefaultSignatureFactory implements SignatureFactory {

    @Override
    public Signature createSignature(ObjectIdentifier2 algorithm) throws NoSuchAlgorithmException {
        return Signature.getInstance(algorithm.getId());
    }
}
