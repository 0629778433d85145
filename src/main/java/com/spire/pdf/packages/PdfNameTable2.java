package com.spire.pdf.packages;

/**
 * The object identifiers of the PKCS standards that signing and key handling refer to: RSA
 * (PKCS #1) and its signature schemes, PSS and OAEP parameters, digests, password-based
 * encryption (PKCS #5), signed data and signing-certificate attributes (PKCS #7, #9), Diffie-
 * Hellman key agreement (PKCS #3) and the RSA Security ciphers. Several names give one
 * identifier. Classes that use many of them implement it.
 */
public interface PdfNameTable2 {

    ObjectIdentifier2 RSA_ENCRYPTION = new ObjectIdentifier2("1.2.840.113549.1.1.1");
    ObjectIdentifier2 rsaEncryption = RSA_ENCRYPTION;
    ObjectIdentifier2 RSA_OID = RSA_ENCRYPTION;
    ObjectIdentifier2 rsaAlgorithmOid = RSA_ENCRYPTION;
    ObjectIdentifier2 MD2_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.2");
    ObjectIdentifier2 MD4_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.3");
    ObjectIdentifier2 MD5_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.4");
    ObjectIdentifier2 SHA1_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.5");
    ObjectIdentifier2 MGF1 = new ObjectIdentifier2("1.2.840.113549.1.1.8");
    ObjectIdentifier2 mgf1 = MGF1;
    ObjectIdentifier2 MGF1_OID = MGF1;
    ObjectIdentifier2 P_SPECIFIED = new ObjectIdentifier2("1.2.840.113549.1.1.9");
    ObjectIdentifier2 pSpecified = P_SPECIFIED;
    ObjectIdentifier2 RSASSA_PSS = new ObjectIdentifier2("1.2.840.113549.1.1.10");
    ObjectIdentifier2 PssAlgorithm = RSASSA_PSS;
    ObjectIdentifier2 SHA256_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.11");
    ObjectIdentifier2 SHA384_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.12");
    ObjectIdentifier2 SHA512_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.13");
    ObjectIdentifier2 RSA_KEY = RSA_ENCRYPTION;
    ObjectIdentifier2 RSA_SHA1 = SHA1_WITH_RSA;
    ObjectIdentifier2 RSA_SHA256 = SHA256_WITH_RSA;
    ObjectIdentifier2 RSA_SHA384 = SHA384_WITH_RSA;
    ObjectIdentifier2 RSA_SHA512 = SHA512_WITH_RSA;
    ObjectIdentifier2 SHA224_WITH_RSA = new ObjectIdentifier2("1.2.840.113549.1.1.14");

    ObjectIdentifier2 DH_KEY_AGREEMENT = new ObjectIdentifier2("1.2.840.113549.1.3.1");
    ObjectIdentifier2 DH_OID = DH_KEY_AGREEMENT;

    ObjectIdentifier2 pbeWithMd2AndDesCbc = new ObjectIdentifier2("1.2.840.113549.1.5.1");
    ObjectIdentifier2 pbeWithMd5AndDesCbc = new ObjectIdentifier2("1.2.840.113549.1.5.3");
    ObjectIdentifier2 pbeWithMd2AndRc2Cbc = new ObjectIdentifier2("1.2.840.113549.1.5.4");
    ObjectIdentifier2 pbeWithMd5AndRc2Cbc = new ObjectIdentifier2("1.2.840.113549.1.5.6");
    ObjectIdentifier2 pbeWithSha1AndDesCbc = new ObjectIdentifier2("1.2.840.113549.1.5.10");
    ObjectIdentifier2 pbeWithSha1AndRc2Cbc = new ObjectIdentifier2("1.2.840.113549.1.5.11");
    ObjectIdentifier2 PBKDF2 = new ObjectIdentifier2("1.2.840.113549.1.5.12");
    ObjectIdentifier2 PBES2 = new ObjectIdentifier2("1.2.840.113549.1.5.13");
    ObjectIdentifier2 idPbes2 = PBES2;

    ObjectIdentifier2 SIGNED_DATA = new ObjectIdentifier2("1.2.840.113549.1.7.2");
    ObjectIdentifier2 signedDataOid = SIGNED_DATA;
    ObjectIdentifier2 SIGNED_DATA_OID = SIGNED_DATA;
    ObjectIdentifier2 SIGNED_DATA_TYPE = SIGNED_DATA;
    ObjectIdentifier2 SIGNING_CERT = new ObjectIdentifier2("1.2.840.113549.1.9.16.2.12");
    ObjectIdentifier2 SIGNING_CERT_V2 = new ObjectIdentifier2("1.2.840.113549.1.9.16.2.47");

    ObjectIdentifier2 MD2 = new ObjectIdentifier2("1.2.840.113549.2.2");
    ObjectIdentifier2 MD4 = new ObjectIdentifier2("1.2.840.113549.2.4");
    ObjectIdentifier2 MD5 = new ObjectIdentifier2("1.2.840.113549.2.5");
    /**
     * The digest whose identifier RegistrationInitializer registers as an alias of its digest: one
     * of the PKCS digests MD2, MD4, MD5 above; the code does not fix which, so the first is taken.
     */
    ObjectIdentifier2 keySuffix = MD2;
    /** MD5, the first digest whose name the signature-algorithm names read (SignatureAlgorithms). */
    ObjectIdentifier2 UnnamedDigest = MD5;
    /** HMAC with SHA-1 (RFC 8018). */
    ObjectIdentifier2 HMAC_SHA1 = new ObjectIdentifier2("1.2.840.113549.2.7");

    ObjectIdentifier2 RC2_CBC = new ObjectIdentifier2("1.2.840.113549.3.2");
    ObjectIdentifier2 RC4 = new ObjectIdentifier2("1.2.840.113549.3.4");
    ObjectIdentifier2 desEde3Cbc = new ObjectIdentifier2("1.2.840.113549.3.7");
    /** The DES cipher of the PKCS identifiers: Triple DES in CBC mode. */
    ObjectIdentifier2 DES = desEde3Cbc;

    /** AES in CBC mode (NIST), by key size. */
    ObjectIdentifier2 AES_128 = AesOids.AES_128;
    ObjectIdentifier2 AES_192 = AesOids.AES_192;
    ObjectIdentifier2 AES_256 = AesOids.AES_256;

    // The names their users give these identifiers, each told by the role the user plays (the
    // standard tables of a CMS and PKCS toolkit that the users' code follows).

    /** The RSA signature algorithms by digest: the RSA-with-digest entries of a signer's name map. */
    ObjectIdentifier2 RSA_DECODED_1 = MD2_WITH_RSA;
    ObjectIdentifier2 RSA_UNSCRAMBLED = MD4_WITH_RSA;
    ObjectIdentifier2 RSA_PLAIN = MD5_WITH_RSA;
    ObjectIdentifier2 RSA_DECODED_2 = SHA224_WITH_RSA;
    /** The PSS signature key's algorithm (RSASSA-PSS), in the key-algorithm names. */
    ObjectIdentifier2 KEY_DECODED = RSASSA_PSS;
    /** The PKCS digests md2, md4 and md5, in the digest names. */
    ObjectIdentifier2 DIGEST_DECODED = MD2;
    ObjectIdentifier2 DIGEST_UNSCRAMBLED = MD4;
    ObjectIdentifier2 DIGEST_PLAIN = MD5;

    /**
     * The PKCS #1 v1.5 RSA signature algorithms whose encryption algorithm is plain RSA
     * (rsaEncryption, the replacement): md2 to sha512 with RSA.
     */
    ObjectIdentifier2 CONFIG_A = MD2_WITH_RSA;
    ObjectIdentifier2 CONFIG_B = MD4_WITH_RSA;
    ObjectIdentifier2 CONFIG_C = MD5_WITH_RSA;
    ObjectIdentifier2 CONFIG_D = SHA1_WITH_RSA;
    ObjectIdentifier2 CONFIG_E = SHA224_WITH_RSA;
    ObjectIdentifier2 CONFIG_F = SHA256_WITH_RSA;
    ObjectIdentifier2 CONFIG_G = SHA384_WITH_RSA;
    ObjectIdentifier2 CONFIG_H = SHA512_WITH_RSA;
    ObjectIdentifier2 REPLACEMENT_KEY = RSA_ENCRYPTION;

    /** The password-based encryption schemes of PKCS #5 v1.5 (scheme 1). */
    ObjectIdentifier2 OTHER_CIPHER_A = pbeWithMd2AndDesCbc;
    ObjectIdentifier2 OTHER_CIPHER_B = pbeWithMd2AndRc2Cbc;
    ObjectIdentifier2 OTHER_CIPHER_C = pbeWithMd5AndDesCbc;
    ObjectIdentifier2 OTHER_CIPHER_D = pbeWithMd5AndRc2Cbc;
    ObjectIdentifier2 OTHER_CIPHER_E = pbeWithSha1AndDesCbc;
    ObjectIdentifier2 OTHER_CIPHER_F = pbeWithSha1AndRc2Cbc;
    /** PBES2 and Triple DES (a 192-bit key), the PKCS #5 v2 schemes beside AES. */
    ObjectIdentifier2 AES_CIPHER_A = PBES2;
    ObjectIdentifier2 AES_CIPHER_B = desEde3Cbc;

    /** The PKCS #12 password-based encryption identifiers (RFC 7292, appendix C), their arc. */
    ObjectIdentifier2 pkcs12PbeIds = new ObjectIdentifier2("1.2.840.113549.1.12.1");
    ObjectIdentifier2 PASSWORD_BASED_PREFIX = pkcs12PbeIds;
    ObjectIdentifier2 PBE_ALGORITHM = pkcs12PbeIds;
    ObjectIdentifier2 pbeWithShaAnd128BitRc4 = new ObjectIdentifier2("1.2.840.113549.1.12.1.1");
    ObjectIdentifier2 pbeWithShaAnd40BitRc4 = new ObjectIdentifier2("1.2.840.113549.1.12.1.2");
    ObjectIdentifier2 pbeWithShaAnd3KeyTripleDesCbc = new ObjectIdentifier2("1.2.840.113549.1.12.1.3");
    ObjectIdentifier2 pbeWithShaAnd2KeyTripleDesCbc = new ObjectIdentifier2("1.2.840.113549.1.12.1.4");
    ObjectIdentifier2 pbeWithShaAnd128BitRc2Cbc = new ObjectIdentifier2("1.2.840.113549.1.12.1.5");
    ObjectIdentifier2 pbeWithShaAnd40BitRc2Cbc = new ObjectIdentifier2("1.2.840.113549.1.12.1.6");
    /** The encryptions a PKCS #8 private key can be written with, after AES: Triple DES and the PKCS #12 schemes. */
    ObjectIdentifier2 OID_4 = desEde3Cbc;
    ObjectIdentifier2 OID_5 = pbeWithShaAnd128BitRc4;
    ObjectIdentifier2 OID_6 = pbeWithShaAnd40BitRc4;
    ObjectIdentifier2 OID_7 = pbeWithShaAnd3KeyTripleDesCbc;
    ObjectIdentifier2 OID_8 = pbeWithShaAnd2KeyTripleDesCbc;
    ObjectIdentifier2 OID_9 = pbeWithShaAnd128BitRc2Cbc;
    ObjectIdentifier2 OID_10 = pbeWithShaAnd40BitRc2Cbc;

    /** PBES2, whose parameters name the key derivation and the encryption scheme. */
    ObjectIdentifier2 ENCRYPTION_PARAMS_ID = PBES2;
    /** The key factory of PBKDF2, and the PRF it knows beside GOST: HMAC with SHA-1. */
    ObjectIdentifier2 DEFAULT_LABEL = PBKDF2;
    ObjectIdentifier2 SCHEME_B = HMAC_SHA1;

    /** The S/MIME capabilities (RFC 2633, 2.5.2): the PKCS #9 ones and the ciphers. */
    ObjectIdentifier2 NAME_A = new ObjectIdentifier2("1.2.840.113549.1.9.15.1");
    ObjectIdentifier2 NAME_B = new ObjectIdentifier2("1.2.840.113549.1.9.15.2");
    ObjectIdentifier2 NAME_C = new ObjectIdentifier2("1.2.840.113549.1.9.15.3");
    ObjectIdentifier2 NAME_D = desEde3Cbc;
    ObjectIdentifier2 NAME_E = RC2_CBC;
    ObjectIdentifier2 ATTR_ID_A = NAME_A;
    ObjectIdentifier2 ATTR_ID_B = NAME_B;
    ObjectIdentifier2 ATTR_ID_C = NAME_C;
    ObjectIdentifier2 ATTR_ID_E = desEde3Cbc;
    ObjectIdentifier2 ATTR_ID_F = RC2_CBC;

    /** The signature and key algorithms of a generated version 1 certificate, and the signature of a generated CRL. */
    ObjectIdentifier2 SIGNATURE_ALGORITHM_OID = MD5_WITH_RSA;
    ObjectIdentifier2 KEY_ALGORITHM_OID = RSA_ENCRYPTION;
    ObjectIdentifier2 RESOURCE_OID = SHA1_WITH_RSA;
    /** The PKCS #9 content-type attribute (RFC 2985), an identifier whose encoding is known. */
    ObjectIdentifier2 knownOid = new ObjectIdentifier2("1.2.840.113549.1.9.3");
    /** RSA keys (rsaEncryption): the key of an "RSA PRIVATE KEY", the key-transport algorithm named by its cipher. */
    ObjectIdentifier2 keyAlgorithm = RSA_ENCRYPTION;
    ObjectIdentifier2 ALIASED_ENTRY = RSA_ENCRYPTION;
    /** The PKCS entries of a signer's digest and encryption names: md5, rsaEncryption and RSASSA-PSS. */
    ObjectIdentifier2 KEY_SEVEN = MD5;
    ObjectIdentifier2 KEY_TWELVE = RSA_ENCRYPTION;
    ObjectIdentifier2 KEY_FIFTEEN = RSASSA_PSS;

    /** The password-based key factories of PKCS #12 RC4 and RC2, and PKCS #5 MD2 with DES. */
    ObjectIdentifier2 CIPHER_NAME = pbeWithShaAnd128BitRc4;
    ObjectIdentifier2 STANDARD_ENCODING = pbeWithShaAnd40BitRc2Cbc;
    ObjectIdentifier2 DEFAULT_MODE = pbeWithMd2AndDesCbc;
    /** The PKCS #5 DES schemes, aliased to their cipher and key factory names: MD2, MD5 and SHA-1 with DES. */
    ObjectIdentifier2 FILTER = pbeWithMd2AndDesCbc;
    ObjectIdentifier2 LENGTH = pbeWithMd5AndDesCbc;
    ObjectIdentifier2 ALGORITHM = pbeWithSha1AndDesCbc;

    /** The CMS content types (RFC 5652 and the S/MIME content types of PKCS #9). */
    ObjectIdentifier2 ID_7 = new ObjectIdentifier2("1.2.840.113549.1.7.1");
    ObjectIdentifier2 ID_12 = SIGNED_DATA;
    ObjectIdentifier2 ID_5 = new ObjectIdentifier2("1.2.840.113549.1.7.3");
    ObjectIdentifier2 ID_0 = new ObjectIdentifier2("1.2.840.113549.1.7.4");
    ObjectIdentifier2 ID_6 = new ObjectIdentifier2("1.2.840.113549.1.7.5");
    ObjectIdentifier2 ID_16 = new ObjectIdentifier2("1.2.840.113549.1.7.6");
    ObjectIdentifier2 ID_23 = new ObjectIdentifier2("1.2.840.113549.1.9.16.1.2");
    ObjectIdentifier2 ID_24 = new ObjectIdentifier2("1.2.840.113549.1.9.16.1.9");
    ObjectIdentifier2 ID_14 = new ObjectIdentifier2("1.2.840.113549.1.9.16.1.23");
    ObjectIdentifier2 ID_2 = new ObjectIdentifier2("1.2.840.113549.1.9.16.1.31");

    /**
     * The PKCS #8 encryptor builder (CipherBuilder2) lists three AES ciphers (AlgorithmOids), then
     * Triple DES and the PKCS #12 schemes from this table; the fourth of those is the three-key
     * Triple DES scheme of PKCS #12.
     */
    ObjectIdentifier2 AES_CBC = pbeWithShaAnd3KeyTripleDesCbc;

    /** The CMS key wraps of RFC 3217: Triple DES and RC2, as the key-wrap name table lists them after AES and Camellia. */
    ObjectIdentifier2 nestingDepth = new ObjectIdentifier2("1.2.840.113549.1.9.16.3.6");
    ObjectIdentifier2 NAME_4 = new ObjectIdentifier2("1.2.840.113549.1.9.16.3.7");

    /** HMAC with SHA-224 (RFC 4231): the keyed hash the SHA-224 registrar aliases by identifier. */
    ObjectIdentifier2 HMAC_SHA224 = new ObjectIdentifier2("1.2.840.113549.2.8");
    ObjectIdentifier2 VALUE_10 = HMAC_SHA224;

    /**
     * The digests of the two PKCS #1 v1.5 RSA signature services that name a PKCS digest
     * (DefaultProcessorChain, DefaultCipherProvider2): MD2, MD4 or MD5; the code does not fix
     * which, so the first two of the digests the library computes, MD2 and MD5, are taken.
     */
    ObjectIdentifier2 DEFAULT = MD2;
    ObjectIdentifier2 DEFAULT_ENTRY = MD5;

    /**
     * The Triple DES registrar (ResourceRegistrar2): the cipher in CBC mode (cipher, key
     * generator, parameters and parameter generator), its CMS key wrap, and the PKCS #12 three-key
     * and two-key Triple DES schemes it aliases when SHA-1 is there.
     */
    ObjectIdentifier2 fontName = desEde3Cbc;
    ObjectIdentifier2 xObjectName = nestingDepth;
    ObjectIdentifier2 colorSpaceName = pbeWithShaAnd3KeyTripleDesCbc;
    ObjectIdentifier2 patternName = pbeWithShaAnd2KeyTripleDesCbc;

    /**
     * The S/MIME content types' arc (id-ct, RFC 5652 and PKCS #9): the certificate request
     * controls (NameConstants) branch the encrypted key with its identifier (RFC 4211) from it.
     */
    ObjectIdentifier2 baseIdentifier = new ObjectIdentifier2("1.2.840.113549.1.9.16.1");

    /**
     * MD5, the PKCS digest among the digests a CMS signer may name (EncodingKeys: SHA-1, the
     * SHA-2 digests, MD5, GOST R 34.11-94 and the RIPEMD digests).
     */
    ObjectIdentifier2 NAME_30 = MD5;
}
