package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * What a DSA domain parameter generator makes its primes with: the bit lengths of the prime
 * modulus p and of the subprime q, the certainty of the primality tests, the randomness, and
 * the index of the generator it derives (FIPS 186-3 verifiable generation).
 */
public final class ModulusGenerationParams {

    private final int primeBits;
    private final int subprimeBits;
    private final int certainty;
    private final SecureRandom random;
    private final int generatorIndex;

    public ModulusGenerationParams(int primeBits, int subprimeBits, int certainty, SecureRandom random, int generatorIndex) {
        this.primeBits = primeBits;
        this.subprimeBits = subprimeBits;
        this.certainty = certainty;
        this.random = random;
        this.generatorIndex = generatorIndex;
    }

    public int getPrimeBits() {
        return primeBits;
    }

    public int getSubprimeBits() {
        return subprimeBits;
    }

    public int getCertainty() {
        return certainty;
    }

    public SecureRandom getRandom() {
        return random;
    }

    public int getGeneratorIndex() {
        return generatorIndex;
    }
}
