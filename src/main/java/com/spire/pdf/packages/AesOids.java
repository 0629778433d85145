package com.spire.pdf.packages;

/**
 * The object identifiers of the content ciphers whose key and IV lengths the CMS encryptors
 * look up: AES in CBC mode (under two names each), AES in GCM mode, and Triple DES in CBC mode.
 */
public final class AesOids {
    private static final String NIST_AES = "2.16.840.1.101.3.4.1";

    /** AES-CBC. */
    public static final ObjectIdentifier2 AES_128 = new ObjectIdentifier2(NIST_AES + ".2");
    public static final ObjectIdentifier2 AES_192 = new ObjectIdentifier2(NIST_AES + ".22");
    public static final ObjectIdentifier2 AES_256 = new ObjectIdentifier2(NIST_AES + ".42");
    public static final ObjectIdentifier2 AES128_ID_1 = AES_128;
    public static final ObjectIdentifier2 AES192_ID_1 = AES_192;
    public static final ObjectIdentifier2 AES256_ID_1 = AES_256;

    /** AES-GCM. */
    public static final ObjectIdentifier2 AES128_ID_2 = new ObjectIdentifier2(NIST_AES + ".6");
    public static final ObjectIdentifier2 AES192_ID_2 = new ObjectIdentifier2(NIST_AES + ".26");
    public static final ObjectIdentifier2 AES256_ID_2 = new ObjectIdentifier2(NIST_AES + ".46");

    /** DES-EDE3-CBC: the 192-bit key with an 8-byte IV that the crypt filter gives it. */
    public static final ObjectIdentifier2 AES_192_ALT = new ObjectIdentifier2("1.2.840.113549.3.7");

    private AesOids() {
    }
}
