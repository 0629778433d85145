package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The modulus of the NIST P-224 field that {@link FieldElement} values live in:
 * p = 2^224 - 2^96 + 1, the same prime that {@link PrimeField} computes modulo.
 */
public final class FieldConstants {
    public static final BigInteger PRIME = BigWordUtil.toBigInteger(PrimeField.MODULUS_WORDS);

    private FieldConstants() {
    }
}
