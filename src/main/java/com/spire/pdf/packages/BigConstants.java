package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The small integers that elliptic curve arithmetic uses: curve coefficients, cofactors and the
 * operands of point formulas.
 */
public final class BigConstants {
    public static final BigInteger ZERO = BigInteger.valueOf(0);

    public static final BigInteger ONE = BigInteger.valueOf(1);

    public static final BigInteger TWO = BigInteger.valueOf(2);

    public static final BigInteger THREE = BigInteger.valueOf(3);

    public static final BigInteger FOUR = BigInteger.valueOf(4);

    /** The coefficient a of the Koblitz curves y^2 = x^3 + b. */
    public static final BigInteger CURVE_A = ZERO;

    public static final BigInteger ZERO_VALUE = ZERO;

    /** The cofactor of a curve whose group has prime order. */
    public static final BigInteger COFACTOR = ONE;

    private BigConstants() {
    }
}
