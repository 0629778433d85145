package com.spire.pdf.packages;

/**
 * The object identifiers of the password-based schemes: PKCS#5 PBES2 and PBKDF2, the PKCS#12
 * PBE family and the password-based MAC; beside them the basic OCSP response type and the GOST
 * key algorithm that key conversion refuses.
 */
public final class AlgorithmIds {
    /** PKCS#5 v2 key derivation and encryption scheme. */
    public static final ObjectIdentifier2 PBKDF2 = new ObjectIdentifier2("1.2.840.113549.1.5.12");
    public static final ObjectIdentifier2 PBES2 = new ObjectIdentifier2("1.2.840.113549.1.5.13");

    /** The arc under which the PKCS#12 PBE algorithms stand. */
    public static final ObjectIdentifier2 PKCS12_PBE = new ObjectIdentifier2("1.2.840.113549.1.12.1");

    /** The password-based MAC that a protected message is signed with. */
    public static final ObjectIdentifier2 PASSWORD_MAC = new ObjectIdentifier2("1.2.840.113533.7.66.13");
    public static final ObjectIdentifier2 MAC_ALGORITHM = PASSWORD_MAC;

    /** The basic OCSP response type a response's bytes are given in (RFC 6960, 4.2.1). */
    public static final ObjectIdentifier2 ALGORITHM_ID = new ObjectIdentifier2("1.3.6.1.5.5.7.48.1.1");

    /** GOST R 34.10-2001, whose keys have no explicit curve parameters to convert to. */
    public static final ObjectIdentifier2 rejectedAlgorithm = new ObjectIdentifier2("1.2.643.2.2.19");

    private AlgorithmIds() {
    }
}
