package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Gives the per-signature secret values (k) of DSA-style signing, below a modulus: either
 * at random, or fixed by the private key and the message (deterministic signing).
 */
public interface BigIntegerSource {

    /** Whether the values are fixed by the key and message rather than random. */
    boolean isFixed();

    /** Sets up random values below {@code n}. */
    void init(BigInteger n, SecureRandom random);

    /** Sets up values fixed by the private key {@code d} and the message digest, below {@code n}. */
    void initWithSeed(BigInteger n, BigInteger d, byte[] message);

    BigInteger nextValue();
}
