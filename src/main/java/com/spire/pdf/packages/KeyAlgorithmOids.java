package com.spire.pdf.packages;

/** The identifier of the key algorithm a public key is written under. */
public final class KeyAlgorithmOids {
    /** An elliptic curve public key (ANSI X9.62 id-ecPublicKey). */
    public static final ObjectIdentifier2 publicKeyOid = new ObjectIdentifier2("1.2.840.10045.2.1");

    private KeyAlgorithmOids() {
    }
}
