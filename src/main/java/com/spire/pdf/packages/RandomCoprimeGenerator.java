/*
 * Draws random values coprime to the key's modulus. init must run first; until a key is set,
 * nextCoprime throws IllegalStateException.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RandomCoprimeGenerator
{

	private BigIntObject key;

	private static BigInteger ZERO = BigInteger.valueOf(0);

	private static BigInteger ONE = BigInteger.valueOf(1);

	private SecureRandom random;
	/**
	 * Returns a random value greater than one that is coprime to the key's modulus.
	 */

	public BigInteger nextCoprime()
	{

		if (key == null) {
			throw new IllegalStateException(StateMessageDecoder.decode(""));
		}
		BigInteger m = key.getModulus();
		// Candidates have at most bitLength - 1 bits, so each is below the modulus; a 1024-bit
		// modulus, for example, gives values below 2^1023.
		int maxLength = m.bitLength() - 1;
		for (; ; ) {
			BigInteger gen = new BigInteger(maxLength, random);
			BigInteger gcd = gen.gcd(m);

			// Rejects 0, 1 and any candidate sharing a factor with the modulus, and keeps drawing
			// until one passes.
			if (gen.equals(ZERO) || gen.equals(ONE) || !gcd.equals(ONE) )
			{
				continue;
			}
			return gen;
		}

	}

	public void init(CipherParameters2 param)
	{
		// A CipherParams wrapper supplies both key and randomness. Any other parameter is taken as
		// the key itself and paired with a new SecureRandom.
		if(param instanceof CipherParams) {
			key =  (BigIntObject)((CipherParams) param).getParameters();
			random = ((CipherParams) param).getRandom();
		} else {
			this.key = (BigIntObject)param;
			this.random = new SecureRandom();
		}
		if (key instanceof RsaPrivateCrtKeyParams)
		{
			throw new IllegalArgumentException(ByteKeyHolder.decode(""));
		}

	}

}
