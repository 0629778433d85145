/*
 * Represents the ASN.1 NULL, which has no content. A shared instance is kept under two names, and
 * any two nulls are equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The ASN.1 NULL: no content, encoded as 05 00. All nulls are equal.
 */
public class Asn1Null extends AsnObject {
    public static final Asn1Null INSTANCE = new Asn1Null();

    public static final Asn1Null instance = INSTANCE;

    public Asn1Null() {
    }

    @Override
    public void encode(DerWriter out) throws IOException {
        out.writeNull();
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength() {
        // One tag octet and one zero length octet.
        return 2;
    }

    @Override
    public boolean asn1Equals(AsnObject other) {
        return other instanceof Asn1Null;
    }

    @Override
    public int hashCode() {
        // A constant, so every null hashes alike, which matches asn1Equals.
        return -1;
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
