package com.spire.pdf.packages;

import javax.crypto.spec.PBEKeySpec;

/**
 * A password-based key specification for PBKDF2 that also names the pseudo-random function the
 * key is derived with, where it is not the default.
 */
public class SizedPbeKeySpec extends PBEKeySpec {
    private final AlgorithmIdentifier2 prf;

    public SizedPbeKeySpec(char[] password, byte[] salt, int iterationCount, int keySize, AlgorithmIdentifier2 prf) {
        super(password, salt, iterationCount, keySize);
        this.prf = prf;
    }

    public AlgorithmIdentifier2 getPrf() {
        return prf;
    }
}
