package com.spire.pdf.packages;

/**
 * The content-encryption algorithms of CMS enveloped data, as the dotted object identifiers that
 * name them: Triple DES and AES, each in CBC mode. Named by their key sizes.
 */
public final class AlgorithmId {

    private AlgorithmId() {
    }

    /** des-ede3-cbc (RFC 3370): a 192-bit Triple DES key. */
    public static final String CIPHER_192_BIT = "1.2.840.113549.3.7";

    /** id-aes128-CBC (RFC 3565). */
    public static final String CIPHER_128_BIT = "2.16.840.1.101.3.4.1.2";

    /** id-aes192-CBC (RFC 3565). */
    public static final String CIPHER_192_BIT_SECOND = "2.16.840.1.101.3.4.1.22";

    /** id-aes256-CBC (RFC 3565). */
    public static final String CIPHER_256_BIT = "2.16.840.1.101.3.4.1.42";
}
