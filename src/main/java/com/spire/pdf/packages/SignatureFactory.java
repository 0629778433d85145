package com.spire.pdf.packages;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

/**
 * Makes the signature engine of the algorithm an object identifier names, from the security
 * provider the factory stands for.
 */
public interface SignatureFactory {
    Signature createSignature(ObjectIdentifier2 algorithm) throws NoSuchAlgorithmException, NoSuchProviderException;
}
