/*
 * Constants only: the private constructor keeps the class from being made, and each identifier is
 * built once, from its dotted-decimal string, when the class loads.
 */
package com.spire.pdf.packages;

/**
 * The PKCS #1 object identifiers of the RSA algorithms.
 */
public final class PkcsObjectIds {

    public static final ObjectIdentifier2 rsaEncryption = new ObjectIdentifier2("1.2.840.113549.1.1.1");

    public static final ObjectIdentifier2 rsaOaep = new ObjectIdentifier2("1.2.840.113549.1.1.7");

    public static final ObjectIdentifier2 rsaPss = new ObjectIdentifier2("1.2.840.113549.1.1.10");

    private PkcsObjectIds() {
    }
}
