package com.spire.pdf.packages;

import javax.crypto.spec.PBEKeySpec;

/**
 * A password-based key specification for PBKDF2 that names its pseudo-random function (RFC 8018,
 * 5.2): the password, salt, iteration count and key length of a PBEKeySpec, and the PRF.
 */
public class PrfKeySpec extends PBEKeySpec {
    private final AlgorithmIdentifier2 prf;

    public PrfKeySpec(char[] password, byte[] salt, int iterationCount, int keySize, AlgorithmIdentifier2 prf) {
        super(password, salt, iterationCount, keySize);
        this.prf = prf;
    }

    /** The pseudo-random function the key is derived with. */
    public AlgorithmIdentifier2 getPrf() {
        return prf;
    }
}
