package com.spire.pdf.packages;

/** Object identifiers of the X.500 directory's encryption algorithms. */
public final class CipherObjectIds {
    /** The X.500 RSA algorithm (id-ea-rsa). */
    public static final ObjectIdentifier2 rsa = new ObjectIdentifier2("2.5.8.1.1");

    private CipherObjectIds() {
    }
}
