package com.spire.pdf.packages;

import java.math.BigInteger;

/** The greatest common divisor of two integers, with the Bezout coefficients x and y: a*x + b*y = gcd. */
public final class ExtendedGcdResult {

    public final BigInteger gcd;
    public final BigInteger x;
    public final BigInteger y;

    private ExtendedGcdResult(BigInteger gcd, BigInteger x, BigInteger y) {
        this.gcd = gcd;
        this.x = x;
        this.y = y;
    }

    /** The extended Euclidean algorithm on a and b. */
    public static ExtendedGcdResult compute(BigInteger a, BigInteger b) {
        BigInteger oldX = BigInteger.ONE;
        BigInteger x = BigInteger.ZERO;
        BigInteger oldY = BigInteger.ZERO;
        BigInteger y = BigInteger.ONE;
        while (b.signum() != 0) {
            BigInteger[] qr = a.divideAndRemainder(b);
            a = b;
            b = qr[1];
            BigInteger nextX = oldX.subtract(qr[0].multiply(x));
            oldX = x;
            x = nextX;
            BigInteger nextY = oldY.subtract(qr[0].multiply(y));
            oldY = y;
            y = nextY;
        }
        return new ExtendedGcdResult(a, oldX, oldY);
    }
}
