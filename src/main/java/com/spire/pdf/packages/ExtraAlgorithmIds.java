package com.spire.pdf.packages;

/**
 * The password-based encryption identifiers beside the PKCS #12 ones (1.2.840.113549.1.12.1)
 * whose keys are derived as PKCS #12 derives them: those of the 1.3.6.1.4.1.22554 arc that pair
 * the PKCS #12 key derivation with SHA-1 (...1.1.2) and with SHA-256 (...1.2.1.2).
 */
public final class ExtraAlgorithmIds {

    /** PBE with the PKCS #12 key derivation over SHA-1. */
    public static final ObjectIdentifier2 PKCS12_PBE_ALT = new ObjectIdentifier2("1.3.6.1.4.1.22554.1.1.2");

    /** PBE with the PKCS #12 key derivation over SHA-256. */
    public static final ObjectIdentifier2 PKCS12_PBE_EXT = new ObjectIdentifier2("1.3.6.1.4.1.22554.1.2.1.2");

    private ExtraAlgorithmIds() {
    }
}
