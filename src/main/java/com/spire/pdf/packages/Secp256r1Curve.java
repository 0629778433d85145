package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The NIST P-256 curve (secp256r1): the prime of its field, as a number.
 */
public final class Secp256r1Curve {
    public static final BigInteger PRIME = FieldArith.toBigInteger(Secp256r1Field.MODULUS);

    private Secp256r1Curve() {
    }
}
