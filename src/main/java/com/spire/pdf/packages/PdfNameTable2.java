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

    /** AES-192 in CBC mode (NIST). */
    ObjectIdentifier2 AES_CIPHER_B = new ObjectIdentifier2("2.16.840.1.101.3.4.1.22");
}
