package com.spire.pdf.packages;

/**
 * Object identifiers of hash algorithms: SHA-1 (1.3.14.3.2.26, from the OIW arc).
 */
public final class HashOids {
    private HashOids() {
    }

    public static final ObjectIdentifier2 sha1 = new ObjectIdentifier2("1.3.14.3.2.26");
}
