package com.spire.pdf.packages;

/**
 * The object identifiers of standard algorithms (digests, AES modes and key wrap, DSA) that
 * signing and encryption refer to.
 */
public final class AlgorithmOids {
    private static final String NIST = "2.16.840.1.101.3.4";

    public static final ObjectIdentifier2 MD5 = new ObjectIdentifier2("1.2.840.113549.2.5");

    public static final ObjectIdentifier2 SHA256 = new ObjectIdentifier2(NIST + ".2.1");
    public static final ObjectIdentifier2 SHA384 = new ObjectIdentifier2(NIST + ".2.2");
    public static final ObjectIdentifier2 SHA512 = new ObjectIdentifier2(NIST + ".2.3");
    public static final ObjectIdentifier2 SHA224 = new ObjectIdentifier2(NIST + ".2.4");
    public static final ObjectIdentifier2 Sha256 = SHA256;
    public static final ObjectIdentifier2 Sha384 = SHA384;
    public static final ObjectIdentifier2 Sha512 = SHA512;
    public static final ObjectIdentifier2 sha256 = SHA256;
    public static final ObjectIdentifier2 sha384 = SHA384;
    public static final ObjectIdentifier2 sha512 = SHA512;

    /** AES in CBC mode. */
    public static final ObjectIdentifier2 aes128Cbc = new ObjectIdentifier2(NIST + ".1.2");
    public static final ObjectIdentifier2 aes192Cbc = new ObjectIdentifier2(NIST + ".1.22");
    public static final ObjectIdentifier2 aes256Cbc = new ObjectIdentifier2(NIST + ".1.42");

    /** AES-CBC, as the PBES2 cipher list of CipherFactory3 names them. */
    public static final ObjectIdentifier2 AES_128 = aes128Cbc;
    public static final ObjectIdentifier2 AES_192 = aes192Cbc;
    public static final ObjectIdentifier2 AES_256 = aes256Cbc;

    /** The DSA key. */
    public static final ObjectIdentifier2 idDsa = new ObjectIdentifier2("1.2.840.10040.4.1");

    /** DSA signatures with the SHA-2 digests. */
    public static final ObjectIdentifier2 DSA_WITH_SHA224 = new ObjectIdentifier2(NIST + ".3.1");
    public static final ObjectIdentifier2 DSA_WITH_SHA256 = new ObjectIdentifier2(NIST + ".3.2");
    public static final ObjectIdentifier2 DSA_WITH_SHA384 = new ObjectIdentifier2(NIST + ".3.3");
    public static final ObjectIdentifier2 DSA_WITH_SHA512 = new ObjectIdentifier2(NIST + ".3.4");
    public static final ObjectIdentifier2 DSA_SHA256 = DSA_WITH_SHA256;
    public static final ObjectIdentifier2 DSA_SHA384 = DSA_WITH_SHA384;
    public static final ObjectIdentifier2 DSA_SHA512 = DSA_WITH_SHA512;
    /** The first of the DSA signatures a name table lists, the one with SHA-224 (its digest name hidden). */
    public static final ObjectIdentifier2 DSA_NONE = DSA_WITH_SHA224;
    public static final ObjectIdentifier2 dsaWithDigest = DSA_WITH_SHA224;
    /**
     * The digests a signature name table lists after SHA-1: SHA-224 (its name hidden), SHA-256,
     * SHA-384 and SHA-512 (the digest identifiers, not the DSA signatures with them).
     */
    public static final ObjectIdentifier2 DSA_PLAIN = SHA224;
    public static final ObjectIdentifier2 DSA_SHA256_ALT = SHA256;
    public static final ObjectIdentifier2 DSA_SHA384_ALT = SHA384;
    public static final ObjectIdentifier2 DSA_SHA512_ALT = SHA512;
    public static final ObjectIdentifier2 dsaWithSha256 = DSA_WITH_SHA256;
    public static final ObjectIdentifier2 dsaWithSha384 = DSA_WITH_SHA384;
    public static final ObjectIdentifier2 dsaWithSha512 = DSA_WITH_SHA512;

    /**
     * The SHA-2 digests as the signature generators list their digest constants after SHA-1
     * (SHA-224, SHA-256, SHA-384, SHA-512).
     */
    public static final ObjectIdentifier2 KEY_THREE = SHA224;
    public static final ObjectIdentifier2 KEY_FOUR = SHA256;
    public static final ObjectIdentifier2 KEY_FIVE = SHA384;
    public static final ObjectIdentifier2 KEY_SIX = SHA512;
    public static final ObjectIdentifier2 DIGEST_KEY = SHA224;
    public static final ObjectIdentifier2 ENCRYPT_KEY = SHA256;
    public static final ObjectIdentifier2 KEY_KEY = SHA384;
    public static final ObjectIdentifier2 CERT_KEY = SHA512;

    /** AES-128, AES-192 and AES-256 in CBC mode, as the PKCS #8 encryptor lists its ciphers first. */
    public static final ObjectIdentifier2 OID_1 = aes128Cbc;
    public static final ObjectIdentifier2 OID_2 = aes192Cbc;
    public static final ObjectIdentifier2 OID_3 = aes256Cbc;

    /** The AES key wraps, as the key-wrap name table lists them (128, 192, 256). */
    public static final ObjectIdentifier2 ALGORITHM_27 = new ObjectIdentifier2(NIST + ".1.5");
    public static final ObjectIdentifier2 ALGORITHM_9 = new ObjectIdentifier2(NIST + ".1.25");
    public static final ObjectIdentifier2 fontMatrix = new ObjectIdentifier2(NIST + ".1.45");

    /**
     * The AES ciphers in CBC mode as the S/MIME capabilities list them after DES, triple DES and
     * RC2 (128, 192 and 256-bit keys).
     */
    public static final ObjectIdentifier2 NAME_F = aes128Cbc;
    public static final ObjectIdentifier2 NAME_G = aes192Cbc;
    public static final ObjectIdentifier2 NAME_H = aes256Cbc;

    /** SHA-224, the digest that the RSA signature over SHA-224 names in its digest info. */
    public static final ObjectIdentifier2 DEFAULT = SHA224;

    /** SHA-256, the default hash of an ESS certificate identifier (RFC 5035) and its test's hash. */
    public static final ObjectIdentifier2 DEFAULT_ALGORITHM = SHA256;
    public static final ObjectIdentifier2 OID_24 = SHA256;

    /** The SHA-2 digests in the digest list of EncodingKeys (beside MD5, SHA-1, GOST and RIPEMD). */
    public static final ObjectIdentifier2 ALGORITHM_25 = SHA224;
    public static final ObjectIdentifier2 ALGORITHM_24 = SHA256;
    public static final ObjectIdentifier2 ALGORITHM_20 = SHA384;
    public static final ObjectIdentifier2 ALGORITHM_2 = SHA512;

    /** The EC public key (X9.62 id-ecPublicKey), the algorithm of an EC key's encoding. */
    public static final ObjectIdentifier2 publicKeyOid = new ObjectIdentifier2("1.2.840.10045.2.1");
    /** The EC key algorithm a PEM key converter names its keys by (with RSA and DSA). */
    public static final ObjectIdentifier2 childRsa = publicKeyOid;

    /** The AES-CBC ciphers heading the OpenSSL PKCS #8 encryptor's list (128, 192, 256). */
    public static final ObjectIdentifier2 PBE_SHA1 = aes128Cbc;
    public static final ObjectIdentifier2 PBE_SHA256 = aes192Cbc;
    public static final ObjectIdentifier2 PBE_ALGORITHM = aes256Cbc;

    /** GOST R 34.10-2001, whose EC key bytes are stored little-endian. */
    public static final ObjectIdentifier2 gostOid = new ObjectIdentifier2("1.2.643.2.2.19");

    private AlgorithmOids() {
    }
}
