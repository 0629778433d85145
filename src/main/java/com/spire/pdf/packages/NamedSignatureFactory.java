package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

/**
 * Makes signature engines of the security provider of the given name, naming the algorithm by
 * its object identifier.
 */
public class NamedSignatureFactory implements SignatureFactory {

    private final String providerName;

    public NamedSignatureFactory(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public Signature createSignature(ObjectIdentifier2 algorithm) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Signature.getInstance(algorithm.getId(), providerName);
    }
}
