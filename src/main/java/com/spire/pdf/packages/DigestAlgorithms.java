package com.spire.pdf.packages;

/**
 * Algorithm identifiers that the digest, signature and key code names: the OIW SHA-1 digest and
 * the OIW signatures with it, PKCS #3 Diffie-Hellman key agreement and the CMS zlib (deflate)
 * compression. Callers name the same identifier in several ways; each name is the same value.
 */
public final class DigestAlgorithms {

    /** SHA-1 (OIW idSHA1). */
    public static final ObjectIdentifier2 SHA1 = new ObjectIdentifier2("1.3.14.3.2.26");
    public static final ObjectIdentifier2 SHA1_OID = SHA1;
    public static final ObjectIdentifier2 Sha1 = SHA1;
    public static final ObjectIdentifier2 sha1 = SHA1;

    /** The digest that PSS and OAEP parameters take when none is given: SHA-1. */
    public static final ObjectIdentifier2 DEFAULT_HASH = SHA1;
    /** SHA-1, the digest the MAC builders and key identifiers use unless told otherwise. */
    public static final ObjectIdentifier2 DEFAULT = SHA1;
    public static final ObjectIdentifier2 ID = SHA1;
    public static final ObjectIdentifier2 DEFAULT_ALGORITHM = SHA1;
    /** SHA-1 as the CMS signature generators name their digest constants (DIGEST_SHA1). */
    public static final ObjectIdentifier2 SUBFILTER_KEY = SHA1;
    public static final ObjectIdentifier2 KEY_TWO = SHA1;
    /** SHA-1, the digest for which a time-stamp's signing certificate is an ESSCertID (RFC 2634). */
    public static final ObjectIdentifier2 DIGEST_OID_TWO = SHA1;
    /** The digest an attribute certificate's object digest info names: SHA-1. */
    public static final ObjectIdentifier2 HASH_ALGORITHM = SHA1;
    /** SHA-1 in the digest list of EncodingKeys. */
    public static final ObjectIdentifier2 ALGORITHM_2 = SHA1;

    /** DSA with SHA-1 (OIW dsaWithSHA1). */
    public static final ObjectIdentifier2 DSA_SHA1 = new ObjectIdentifier2("1.3.14.3.2.27");
    public static final ObjectIdentifier2 dsaWithSha1 = DSA_SHA1;
    /** The second identifier DSA keys are known by (beside X9.57 id-dsa): OIW dsaWithSHA1. */
    public static final ObjectIdentifier2 ALGORITHM_ID = DSA_SHA1;
    public static final ObjectIdentifier2 dsaKeyAlgorithm = DSA_SHA1;

    /** DES in CBC mode (OIW desCBC). */
    public static final ObjectIdentifier2 DES_CBC = new ObjectIdentifier2("1.3.14.3.2.7");
    public static final ObjectIdentifier2 fontMatrix = DES_CBC;

    /** The ElGamal key algorithm (OIW elGamalAlgorithm), whose parameters are p and g. */
    public static final ObjectIdentifier2 ELGAMAL = new ObjectIdentifier2("1.3.14.7.2.1.1");
    public static final ObjectIdentifier2 DH_ALGORITHM = ELGAMAL;
    public static final ObjectIdentifier2 ECDSA_OID = ELGAMAL;
    public static final ObjectIdentifier2 DIGEST_OID = ELGAMAL;

    /** RSA with SHA-1 (OIW sha1WithRSA). */
    public static final ObjectIdentifier2 RSA_SHA1 = new ObjectIdentifier2("1.3.14.3.2.29");
    public static final ObjectIdentifier2 rsaWithSha1 = RSA_SHA1;

    /** RSA with MD4 (OIW md4WithRSA). */
    public static final ObjectIdentifier2 RSA_MD4 = new ObjectIdentifier2("1.3.14.3.2.2");
    public static final ObjectIdentifier2 RSA_DECODED = RSA_MD4;
    public static final ObjectIdentifier2 rsaWithDigest = RSA_MD4;

    /** RSA encryption with MD4 (OIW md4WithRSAEncryption). */
    public static final ObjectIdentifier2 RSA_MD4_ENCRYPTION = new ObjectIdentifier2("1.3.14.3.2.4");
    public static final ObjectIdentifier2 RSA_UNSCRAMBLED = RSA_MD4_ENCRYPTION;
    public static final ObjectIdentifier2 rsaWithHash = RSA_MD4_ENCRYPTION;

    /** RSA with MD5 (OIW md5WithRSA). */
    public static final ObjectIdentifier2 RSA_MD5 = new ObjectIdentifier2("1.3.14.3.2.3");
    public static final ObjectIdentifier2 RSA_PLAIN = RSA_MD5;
    public static final ObjectIdentifier2 rsaSignature = RSA_MD5;

    /*
     * The OIW RSA PKCS#1 v1.5 signatures, in the order of the CMS encryption algorithm finder:
     * md4WithRSAEncryption, md4WithRSA, md5WithRSA, sha1WithRSA.
     */
    public static final ObjectIdentifier2 HASH_A = RSA_MD4_ENCRYPTION;
    public static final ObjectIdentifier2 HASH_B = RSA_MD4;
    public static final ObjectIdentifier2 HASH_C = RSA_MD5;
    public static final ObjectIdentifier2 HASH_D = RSA_SHA1;

    /** PKCS #3 dhKeyAgreement. */
    public static final ObjectIdentifier2 DH_KEY_AGREEMENT = new ObjectIdentifier2("1.2.840.113549.1.3.1");

    /** CMS id-alg-zlibCompress, the deflate compression of compressed data. */
    public static final ObjectIdentifier2 DEFLATE = new ObjectIdentifier2("1.2.840.113549.1.9.16.3.8");

    private DigestAlgorithms() {
    }

    /** The identifier of the digest of the given standard name. */
    public static ObjectIdentifier2 lookupOid(String digestName) {
        return DigestAlgorithmIds.fromName(digestName);
    }
}
