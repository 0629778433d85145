package com.spire.pdf.packages;

/**
 * The object identifiers of the terminal-authentication signatures of card-verifiable (CVC)
 * certificates (BSI TR-03110, arc id-TA = 0.4.0.127.0.7.2.2.2): ECDSA with the SHA digests
 * (id-TA-ECDSA, whose signatures are the plain r and s side by side), and RSA PKCS#1 v1.5 and
 * RSA-PSS with SHA-1, SHA-256 and SHA-512 (id-TA-RSA). The name mappers and registries name the same
 * identifiers, each under its own names and OID type.
 */
public final class EcdsaOids {
    private static final String ID_TA = "0.4.0.127.0.7.2.2.2";
    private static final String ID_TA_RSA = ID_TA + ".1";
    private static final String ID_TA_ECDSA = ID_TA + ".2";

    public static final ObjectIdentifier2 baseOid = new ObjectIdentifier2(ID_TA);

    /** The arc of the ECDSA signatures, whose values are written plain. */
    public static final ObjectIdentifier2 ECDSA_OID = new ObjectIdentifier2(ID_TA_ECDSA);

    public static final ObjectIdentifier2 CVC_ECDSA_SHA1 = new ObjectIdentifier2(ID_TA_ECDSA + ".1");
    public static final ObjectIdentifier2 CVC_ECDSA_SHA224 = new ObjectIdentifier2(ID_TA_ECDSA + ".2");
    public static final ObjectIdentifier2 CVC_ECDSA_SHA256 = new ObjectIdentifier2(ID_TA_ECDSA + ".3");
    public static final ObjectIdentifier2 CVC_ECDSA_SHA384 = new ObjectIdentifier2(ID_TA_ECDSA + ".4");
    public static final ObjectIdentifier2 CVC_ECDSA_SHA512 = new ObjectIdentifier2(ID_TA_ECDSA + ".5");

    private static final ObjectIdentifier2 CVC_RSA_SHA1 = new ObjectIdentifier2(ID_TA_RSA + ".1");
    private static final ObjectIdentifier2 CVC_RSA_SHA256 = new ObjectIdentifier2(ID_TA_RSA + ".2");
    private static final ObjectIdentifier2 CVC_RSA_PSS_SHA1 = new ObjectIdentifier2(ID_TA_RSA + ".3");
    private static final ObjectIdentifier2 CVC_RSA_PSS_SHA256 = new ObjectIdentifier2(ID_TA_RSA + ".4");
    private static final ObjectIdentifier2 CVC_RSA_SHA512 = new ObjectIdentifier2(ID_TA_RSA + ".5");
    private static final ObjectIdentifier2 CVC_RSA_PSS_SHA512 = new ObjectIdentifier2(ID_TA_RSA + ".6");

    /*
     * The signer builder's table of signature names: SHA1withRSA, SHA256withRSA,
     * SHA1withRSAandMGF1, SHA256withRSAandMGF1, SHA512withRSA, SHA512withRSAandMGF1, then
     * SHA1, SHA224, SHA256, SHA384 and SHA512 withECDSA, in that order.
     */
    public static final ObjectIdentifier2 ECDSA_OID_1 = CVC_RSA_SHA1;
    public static final ObjectIdentifier2 ECDSA_OID_2 = CVC_RSA_SHA256;
    public static final ObjectIdentifier2 ECDSA_OID_3 = CVC_RSA_PSS_SHA1;
    public static final ObjectIdentifier2 ECDSA_OID_4 = CVC_RSA_PSS_SHA256;
    public static final ObjectIdentifier2 ECDSA_OID_5 = CVC_RSA_SHA512;
    public static final ObjectIdentifier2 ECDSA_OID_6 = CVC_RSA_PSS_SHA512;
    public static final ObjectIdentifier2 ECDSA_OID_7 = CVC_ECDSA_SHA1;
    public static final ObjectIdentifier2 ECDSA_OID_8 = CVC_ECDSA_SHA224;
    public static final ObjectIdentifier2 ECDSA_OID_9 = CVC_ECDSA_SHA256;
    public static final ObjectIdentifier2 ECDSA_OID_10 = CVC_ECDSA_SHA384;
    public static final ObjectIdentifier2 ECDSA_OID_11 = CVC_ECDSA_SHA512;

    public static final ObjectIdentifier2 ECDSA_SHA1 = CVC_ECDSA_SHA1;
    public static final ObjectIdentifier2 ECDSA_DECODED = CVC_ECDSA_SHA224;
    public static final ObjectIdentifier2 ECDSA_SHA256 = CVC_ECDSA_SHA256;
    public static final ObjectIdentifier2 ECDSA_SHA384 = CVC_ECDSA_SHA384;
    public static final ObjectIdentifier2 ECDSA_SHA512 = CVC_ECDSA_SHA512;
    public static final ObjectIdentifier2 ECDSA_SHA1_RSA = CVC_RSA_SHA1;
    public static final ObjectIdentifier2 ECDSA_SHA256_RSA = CVC_RSA_SHA256;
    public static final ObjectIdentifier2 ECDSA_SHA1_ALT = CVC_RSA_PSS_SHA1;
    public static final ObjectIdentifier2 ECDSA_SHA256_ALT = CVC_RSA_PSS_SHA256;

    public static final ObjectIdentifier2 sha1Signature = CVC_ECDSA_SHA1;
    public static final ObjectIdentifier2 digestSignature = CVC_ECDSA_SHA224;
    public static final ObjectIdentifier2 sha256Signature = CVC_ECDSA_SHA256;
    public static final ObjectIdentifier2 sha384Signature = CVC_ECDSA_SHA384;
    public static final ObjectIdentifier2 sha512Signature = CVC_ECDSA_SHA512;
    public static final ObjectIdentifier2 sha1RsaSignature = CVC_RSA_SHA1;
    public static final ObjectIdentifier2 sha256RsaSignature = CVC_RSA_SHA256;
    public static final ObjectIdentifier2 sha1SignatureVariant = CVC_RSA_PSS_SHA1;
    public static final ObjectIdentifier2 sha256SignatureVariant = CVC_RSA_PSS_SHA256;

    public static final ObjectIdentifier withSha1 = new ObjectIdentifier(ID_TA_ECDSA + ".1");
    public static final ObjectIdentifier withAltDigest = new ObjectIdentifier(ID_TA_ECDSA + ".2");
    public static final ObjectIdentifier withSha256 = new ObjectIdentifier(ID_TA_ECDSA + ".3");
    public static final ObjectIdentifier withSha384 = new ObjectIdentifier(ID_TA_ECDSA + ".4");
    public static final ObjectIdentifier withSha512 = new ObjectIdentifier(ID_TA_ECDSA + ".5");

    private EcdsaOids() {
    }
}
