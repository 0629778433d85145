/*
 * Checks that ExtendedGcdResult.compute returns the gcd together with coefficients x and y that
 * satisfy a*x + b*y = gcd.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

import junit.framework.TestCase;

public class ExtendedGcdTest extends TestCase
{
    public void checkExtendedGcd()
    {
        ExtendedGcdResult result = ExtendedGcdResult.compute(BigInteger.valueOf(120), BigInteger.valueOf(23));
        // 120*(-9) + 23*47 = -1080 + 1081 = 1.
        assertEquals(BigInteger.valueOf(-9), result.x);
        assertEquals(BigInteger.valueOf(47), result.y);
        assertEquals(BigInteger.valueOf(1), result.gcd);

        ExtendedGcdResult result2 = ExtendedGcdResult.compute(BigInteger.valueOf(126), BigInteger.valueOf(231));
        // 126*2 + 231*(-1) = 252 - 231 = 21.
        assertEquals(BigInteger.valueOf(2), result2.x);
        assertEquals(BigInteger.valueOf(-1), result2.y);
        assertEquals(BigInteger.valueOf(21), result2.gcd);
    }
}
