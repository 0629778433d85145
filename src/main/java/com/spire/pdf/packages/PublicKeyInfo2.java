/*
 * Pairs a subject name with a public key's encoded form, parsed by AlgorithmPair2, for
 * ObjectWriter; the second constructor converts an X500Principal through its DER encoding.
 */
package com.spire.pdf.packages;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class PublicKeyInfo2 extends ObjectWriter {

    public PublicKeyInfo2(DistinguishedName name, PublicKey delegate) {
        super(name, AlgorithmPair2.getInstance(delegate.getEncoded()));
    }

    public PublicKeyInfo2(X500Principal name, PublicKey delegate) {
        super(DistinguishedName.getInstance(name.getEncoded()), AlgorithmPair2.getInstance(delegate.getEncoded()));
    }
}
