package com.spire.pdf.packages;

/**
 * The object identifiers of plain-format ECDSA signatures (the r and s values written side by
 * side, not as a DER sequence) with the SHA-1, SHA-2 and RIPEMD-160 digests. The signature name
 * mapper and the algorithm registries name the same arc, each under its own names and OID type.
 */
public final class RipemdOids {
    private static final String PLAIN_ECDSA = "0.4.0.127.0.7.1.1.4.1";

    public static final ObjectIdentifier2 PLAIN_ECDSA_SHA1 = new ObjectIdentifier2(PLAIN_ECDSA + ".1");
    public static final ObjectIdentifier2 PLAIN_ECDSA_SHA224 = new ObjectIdentifier2(PLAIN_ECDSA + ".2");
    public static final ObjectIdentifier2 PLAIN_ECDSA_SHA256 = new ObjectIdentifier2(PLAIN_ECDSA + ".3");
    public static final ObjectIdentifier2 PLAIN_ECDSA_SHA384 = new ObjectIdentifier2(PLAIN_ECDSA + ".4");
    public static final ObjectIdentifier2 PLAIN_ECDSA_SHA512 = new ObjectIdentifier2(PLAIN_ECDSA + ".5");
    public static final ObjectIdentifier2 PLAIN_ECDSA_RIPEMD160 = new ObjectIdentifier2(PLAIN_ECDSA + ".6");

    public static final ObjectIdentifier2 RIPEMD_SHA1 = PLAIN_ECDSA_SHA1;
    public static final ObjectIdentifier2 RIPEMD_DECODED = PLAIN_ECDSA_SHA224;
    public static final ObjectIdentifier2 RIPEMD_SHA256 = PLAIN_ECDSA_SHA256;
    public static final ObjectIdentifier2 RIPEMD_SHA384 = PLAIN_ECDSA_SHA384;
    public static final ObjectIdentifier2 RIPEMD_SHA512 = PLAIN_ECDSA_SHA512;
    public static final ObjectIdentifier2 RIPEMD_160 = PLAIN_ECDSA_RIPEMD160;

    public static final ObjectIdentifier withSha1 = new ObjectIdentifier(PLAIN_ECDSA + ".1");
    public static final ObjectIdentifier withAltDigest = new ObjectIdentifier(PLAIN_ECDSA + ".2");
    public static final ObjectIdentifier withSha256 = new ObjectIdentifier(PLAIN_ECDSA + ".3");
    public static final ObjectIdentifier withSha384 = new ObjectIdentifier(PLAIN_ECDSA + ".4");
    public static final ObjectIdentifier withSha512 = new ObjectIdentifier(PLAIN_ECDSA + ".5");
    public static final ObjectIdentifier withRipemd160 = new ObjectIdentifier(PLAIN_ECDSA + ".6");

    private RipemdOids() {
    }
}
