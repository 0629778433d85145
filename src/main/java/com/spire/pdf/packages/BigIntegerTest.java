/*
 * Tests polynomial arithmetic in two steps. Multiplying two polynomials built from empty
 * coefficient arrays must give the same coefficients as a fresh one. A random ternary polynomial
 * times its inverse modulo 2048 must then reduce to one.
 */
package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.security.SecureRandom;

import junit.framework.TestCase;

public class BigIntegerTest extends TestCase {

    public void testMultiplyAndVerify() {
        PrecisePolynomial a0 = new PrecisePolynomial(new Field2(new BitPolynomial(new int[]{})));
        PrecisePolynomial a = a0.multiply(new PrecisePolynomial(new Field2(new BitPolynomial(new int[]{}))));
        BigDecimal[] bigDecimals = new PrecisePolynomial(new Field2(new BitPolynomial(new int[]{}))).getCoefficients();
        BigDecimal[] bigDecimalsA = a.getCoefficients();
        assertEquals(bigDecimals.length, bigDecimalsA.length);
        // i and j advance together, so each coefficient is compared at the same position.
        for (int i = 0, j = 0; i != bigDecimalsA.length; i++) {
            assertEquals(bigDecimals[i], bigDecimalsA[j++]);
        }

        SecureRandom rng = new SecureRandom();
        BitPolynomial ux;
        BitPolynomial ar_prod;
        // retry until the generated polynomial is invertible
        do {
            // invertMod returns null when no inverse exists, so a new random polynomial is drawn
            // until one does.
            ux = TernaryPolynomial.generateWithCounts(1001, 333, 334, rng);
            ar_prod = ux.invertMod(2048);
        } while (ar_prod == null);
        ux.reduceMod(2048);
        PrecisePolynomial asc_main = new PrecisePolynomial(new Field2(ux));
        Field2 a1 = new Field2(ar_prod);
        PrecisePolynomial ar_sum = asc_main.multiplyField(a1);

        // The product's integer coefficients are normalised modulo 2048 before the check that the
        // result equals one.
        BitPolynomial x_sum = new BitPolynomial(ar_sum.toIntCoefficients());
        x_sum.normalizeMod(2048);
        boolean result = x_sum.isOne();
        assertTrue(result);
    }

}
