/*
 * JUnit tests checking that multiplying through PackedPolynomial and TernaryPolynomial gives the
 * same coefficients, modulo 2048, as BitPolynomial.multiply with modulus 2048.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

import junit.framework.TestCase;

public class RingMultiplyTest extends TestCase
{
    private void assertModularSum(int[] expected, int[] actual, int mod)
    {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; ++i)
        {
            // Adding mod before taking the remainder maps values from -mod upward onto 0 to mod-1,
            // so -1 and 2047 match for mod 2048. Values below -mod, such as -3000, would stay
            // negative.
            assertEquals((expected[i] + mod) % mod, (actual[i] + mod) % mod);
        }
    }
   
    private void assertMultiplication(int[] coeffs1, int[] coeffs2)
    {
        BitPolynomial bp1 = new BitPolynomial(coeffs1);
        BitPolynomial bp2 = new BitPolynomial(coeffs2);
        PackedPolynomial poly = new PackedPolynomial(bp1);
        TernaryPolynomial poly2 = new TernaryPolynomial(bp2);
        
        // r1 is the reference product, while r2 takes the packed-times-ternary path and converts
        // the result back.
        BitPolynomial r1 = bp1.multiply(bp2, 2048);
        BitPolynomial r2 = poly.multiply(poly2).toBitPolynomial();
                
        assertModularSum(r1.coefficients, r2.coefficients, 2048);
    }
    
    public void testEmptyInput()
    {
        int[] zeroCoefficients = new int[]{};
        BitPolynomial bp1 = new BitPolynomial(zeroCoefficients);
        // An empty coefficient array must come back unchanged from the round trip through
        // PackedPolynomial.
        BitPolynomial r = new PackedPolynomial(bp1).toBitPolynomial();
        assertTrue(IntArrays.areEqual(zeroCoefficients, r.coefficients));
    }
    
    public void testRandomMultiplications()
    {
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        assertMultiplication(new int[]{}, new int[]{});
        
        SecureRandom random = new SecureRandom();     
        for (int i = 0; i < 10; ++i)
        {
            // Lengths run from 1 to 2000. The array a stays all zeros, and SecureRandom makes each
            // run's inputs differ.
            int len = random.nextInt(2000) + 1;
            int[] a = new int[len];
            TernaryPolynomial tp = TernaryPolynomial.generateRandom(len, random);            
            assertMultiplication(a, tp.coefficients);
        }
    }
}
