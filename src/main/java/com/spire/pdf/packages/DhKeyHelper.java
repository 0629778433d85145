/*
 * Derives a Diffie-Hellman private value from a Key2's parameters and its public value g^x mod p.
 * Random candidates are redrawn until their CurveUtil.computeWeight reaches a quarter of the
 * bound's bit length.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class DhKeyHelper
{
    public static final DhKeyHelper INSTANCE = new DhKeyHelper();

    private static final BigInteger ONE = BigInteger.valueOf(1);
    private static final BigInteger TWO = BigInteger.valueOf(2);

    private DhKeyHelper()
    {
    }

    public BigInteger generateRandomValue(
        Key2    dhParams,
        SecureRandom              random)
    {
        int minWeight = 0;
        BigInteger x = null;
        int l = dhParams.getExponentLength();
        if (l != 0)
        {
            // For l=256 the weight must be at least 64; setting bit l-1 makes every candidate
            // exactly l bits long.
            minWeight = l >>> 2;
            do
            {
                x = new BigInteger(l, random).setBit(l - 1);
            } 
            while (CurveUtil.computeWeight(x) < minWeight);
        } 
        else
        {
            BigInteger min = TWO;
            int m = dhParams.getMinExponentLength();
            if (m != 0)
            {
                // A minimum length m raises the lower bound to 2^(m-1), for example 2^159 for
                // m=160; otherwise it is 2.
                min = ONE.shiftLeft(m - 1);
            }

            BigInteger q = dhParams.getOrder();
            BigInteger max = (q == null)
                ? dhParams.getModulus()
                : q;
            // The upper bound is the group order minus 2, or the modulus minus 2 when no order is
            // given.
            max = max.subtract(TWO);

            minWeight = max.bitLength() >>> 2;
            do 
            {
                x = BigIntegers2.randomRange(min, max, random);
            }
            while (CurveUtil.computeWeight(x) < minWeight);
        }

        return x;
    }

    public BigInteger computePublicValue(
        Key2 params,
        BigInteger        x)
    {
        return params.getGenerator().modPow(x, params.getModulus());
    }
}
