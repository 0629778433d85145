/*
 * Builds safe primes p = 2q + 1 and derives a generator by squaring modulo p, using the caller's
 * SecureRandom.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class PrimeGenerator
{
	private PrimeGenerator() {
	}

	public static BigInteger[] generatePrimePair(int bitLength, int certainty,
												 SecureRandom random)
	{
		// q has one bit fewer, so p = 2q + 1 has bitLength bits: q = 11 gives p = 23.
		int qLength = bitLength - 1;

		BigInteger p, q;
		for (;;)
		{
			q = new BigInteger(qLength, 2, random);
			p = q.shiftLeft(1).add(BigInteger.ONE);
			if (!p.isProbablePrime(certainty))
				continue;
			// The constructor tested q at certainty 2 only, so larger certainties retest it.
			if (certainty > 2 && !q.isProbablePrime(certainty))
				continue;

			break;
		}

		return new BigInteger[] { p, q };
	}

	private static final BigInteger TWO = BigInteger.valueOf(2);

	public static BigInteger findGenerator(BigInteger p, SecureRandom random)
	{
		BigInteger pSub2 = p.subtract(TWO);

		for (;;)
		{
			// Square a random base in [2, p - 2] modulo p until it is not one
			BigInteger g = BigIntMath.randomRange(TWO, pSub2, random).modPow(TWO, p);
			if (!g.equals(BigInteger.ONE))
			{
				return g;
			}
		}
	}
}
