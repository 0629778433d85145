package com.spire.pdf.packages;

/**
 * The CryptoPro object identifiers of the GOST algorithms (arc 1.2.643.2.2), under the names
 * their users give them: the GOST R 34.11-94 digest, the GOST R 34.10-94 and 34.10-2001 keys,
 * the signatures combining them, the 34.10-94 parameter sets, and the digest parameter set a
 * GOST key names by default.
 */
public final class Gost3410Oids {
    private static final String CRYPTO_PRO = "1.2.643.2.2";

    /** GOST R 34.11-94, the digest. */
    public static final ObjectIdentifier2 GOST3411 = new ObjectIdentifier2(CRYPTO_PRO + ".9");
    public static final ObjectIdentifier2 Digest = GOST3411;
    public static final ObjectIdentifier2 GOST_DIGEST_UNSCR = GOST3411;
    public static final ObjectIdentifier2 hashFunction = GOST3411;
    public static final ObjectIdentifier2 ENCODED_GOST = GOST3411;
    public static final ObjectIdentifier2 OID_1 = GOST3411;
    public static final ObjectIdentifier2 KEY_EIGHT = GOST3411;
    /** The digest whose 32-byte length a signature's digest sizes list. */
    public static final ObjectIdentifier2 DEFAULT = GOST3411;

    /** GOST R 34.10-94 keys. */
    public static final ObjectIdentifier2 GOST3410 = new ObjectIdentifier2(CRYPTO_PRO + ".20");
    public static final ObjectIdentifier2 GOST_3410_KEY_ALGORITHM = GOST3410;
    public static final ObjectIdentifier2 keyAlgorithm = GOST3410;
    public static final ObjectIdentifier2 ECGOST_KEY_UNSCR = GOST3410;
    public static final ObjectIdentifier2 KEY_SIXTEEN = GOST3410;
    /** The key algorithm the GOST R 34.10-94 key factory reads keys of. */
    public static final ObjectIdentifier2 ALGORITHM_OID = GOST3410;

    /** GOST R 34.10-2001 (elliptic curve) keys. */
    public static final ObjectIdentifier2 ECGOST3410 = new ObjectIdentifier2(CRYPTO_PRO + ".19");
    public static final ObjectIdentifier2 ecGost3410 = ECGOST3410;
    public static final ObjectIdentifier2 ECGOST_KEY = ECGOST3410;
    public static final ObjectIdentifier2 gostPublicKeyOid = ECGOST3410;
    public static final ObjectIdentifier2 algorithmOid = ECGOST3410;
    public static final ObjectIdentifier2 PRIMARY_OID = ECGOST3410;
    public static final ObjectIdentifier2 KEY_SEVENTEEN = ECGOST3410;

    /** GOST R 34.11-94 with GOST R 34.10-94, and with GOST R 34.10-2001. */
    public static final ObjectIdentifier2 GOST3411_WITH_GOST3410 = new ObjectIdentifier2(CRYPTO_PRO + ".4");
    public static final ObjectIdentifier2 GOST3411_WITH_ECGOST3410 = new ObjectIdentifier2(CRYPTO_PRO + ".3");
    /**
     * The signature algorithms as the key-algorithm tables list them after the keys: the one with
     * GOST R 34.10-2001 (named ECGOST3410 there), and the one with GOST R 34.10-94.
     */
    public static final ObjectIdentifier2 ecGost3410Key = GOST3411_WITH_ECGOST3410;
    public static final ObjectIdentifier2 ECGOST_KEY_ALT = GOST3411_WITH_ECGOST3410;
    public static final ObjectIdentifier2 signatureKey = GOST3411_WITH_GOST3410;
    public static final ObjectIdentifier2 ECGOST_KEY_UNSCR2 = GOST3411_WITH_GOST3410;

    /** The GOST R 34.10-94 parameter sets CryptoPro-A, CryptoPro-B and CryptoPro-XchA. */
    public static final ObjectIdentifier2 PARAM_SET_A = new ObjectIdentifier2(CRYPTO_PRO + ".32.2");
    public static final ObjectIdentifier2 PARAM_SET_B = new ObjectIdentifier2(CRYPTO_PRO + ".32.3");
    public static final ObjectIdentifier2 PARAM_SET_C = new ObjectIdentifier2(CRYPTO_PRO + ".33.1");
    /** The parameter set keys are made with where none is given. */
    public static final ObjectIdentifier2 DEFAULT_CURVE = PARAM_SET_A;

    /** The GOST R 34.11-94 CryptoPro digest parameter set, the one GOST keys name by default. */
    public static final ObjectIdentifier2 DEFAULT_OID = new ObjectIdentifier2(CRYPTO_PRO + ".30.1");
    public static final ObjectIdentifier2 defaultParamSetOid = DEFAULT_OID;
    public static final ObjectIdentifier2 paramsOid = DEFAULT_OID;

    /**
     * The GOST entries of the CMS signing generator's algorithm list, which runs data, the
     * digests (SHA-1 to SHA-512, MD5, GOST R 34.11-94, the RIPEMDs) and then the signing keys (RSA,
     * DSA, ECDSA, RSA-PSS, GOST R 34.10-94, GOST R 34.10-2001): the GOST digest, the GOST R 34.10-94
     * key (the one a GOST key parameters object signs with) and the GOST R 34.10-2001 key.
     */
    public static final ObjectIdentifier2 PADDING_KEY = GOST3411;
    public static final ObjectIdentifier2 TIMESTAMP_KEY = GOST3410;
    public static final ObjectIdentifier2 DEFAULT_KEY = ECGOST3410;
    /** The GOST R 34.11-94 digest as the provider registrars alias it and its keyed hash. */
    public static final ObjectIdentifier2 VALUE = GOST3411;

    /**
     * HMAC with GOST R 34.11-94 (1.2.643.2.2.10), the pseudo-random function of a PBKDF2 key spec
     * that the PBE key factory maps to its GOST digest (code 6).
     */
    public static final ObjectIdentifier2 GOST3411_HMAC = new ObjectIdentifier2(CRYPTO_PRO + ".10");
    public static final ObjectIdentifier2 SCHEME_A = GOST3411_HMAC;

    /**
     * GOST 28147-89 (1.2.643.2.2.21), the CryptoPro block cipher, which the cipher registrar names
     * both as a cipher and as a key generator alias.
     */
    public static final ObjectIdentifier2 GOST28147 = new ObjectIdentifier2(CRYPTO_PRO + ".21");
    public static final ObjectIdentifier2 KEY_SUFFIX = GOST28147;

    private Gost3410Oids() {
    }
}
