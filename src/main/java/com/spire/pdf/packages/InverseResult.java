package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The coefficients that the extended Euclidean algorithm finds for two numbers a and b:
 * coefficientA * a + coefficientB * b = gcd(a, b). Where a and b are coprime, coefficientA is
 * the inverse of a modulo b and coefficientB that of b modulo a, as the Chinese remainder
 * theorem combines residues with them.
 */
public class InverseResult {
    public final BigInteger coefficientA;
    public final BigInteger coefficientB;

    private InverseResult(BigInteger coefficientA, BigInteger coefficientB) {
        this.coefficientA = coefficientA;
        this.coefficientB = coefficientB;
    }

    /** The coefficients of a and b. */
    public static InverseResult inverseOf(BigInteger a, BigInteger b) {
        BigInteger oldR = a;
        BigInteger r = b;
        BigInteger oldS = BigInteger.ONE;
        BigInteger s = BigInteger.ZERO;
        BigInteger oldT = BigInteger.ZERO;
        BigInteger t = BigInteger.ONE;
        while (r.signum() != 0) {
            BigInteger q = oldR.divide(r);
            BigInteger next = oldR.subtract(q.multiply(r));
            oldR = r;
            r = next;
            next = oldS.subtract(q.multiply(s));
            oldS = s;
            s = next;
            next = oldT.subtract(q.multiply(t));
            oldT = t;
            t = next;
        }
        return new InverseResult(oldS, oldT);
    }
}
