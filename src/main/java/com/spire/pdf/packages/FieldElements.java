/*
 * Builds field descriptions. fromBigInteger accepts a positive value of at least two bits and
 * reuses the shared TWO and THREE instances. fromExponents requires a strictly increasing exponent
 * list that starts at 0 and builds it over TWO.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public abstract class FieldElements
{

	public static final FieldType TWO, THREE;

	public static FieldType fromBigInteger(BigInteger x)
	{
		int bits = x.bitLength();
		if (x.signum() <= 0 || bits < 2)
		{
			throw new IllegalArgumentException(FieldMessages.decodeString(""));
		}

		// Here bits is exactly 2, so x is 2 or 3 and the switch always returns; for example, x = 3
		// returns THREE.
		if (bits < 3)
		{
			switch (x.intValue())
			{
				case 2:
					return TWO;
				case 3:
					return THREE;
			}
		}

		return new BigIntegerWrapper(x);
	}

	public static BinaryField fromExponents(int[] exponents)
	{
		// An empty array throws ArrayIndexOutOfBoundsException here. {0, 1, 4} passes these
		// checks, while {0, 3, 3} fails the loop.
		if (exponents[0] != 0)
		{
			throw new IllegalArgumentException(FieldMessages.decodeString(""));
		}

		for (int idx = 1; idx < exponents.length; ++idx)
		{
			if (exponents[idx] <= exponents[idx - 1])
			{
				throw new IllegalArgumentException(ExtendedPkixParameters.decodeString(""));
			}
		}

		return new ExtensionFieldElement(TWO, new ExponentPolynomial(exponents));
	}

	static
	{
		TWO = new BigIntegerWrapper(BigInteger.valueOf(2));
		THREE = new BigIntegerWrapper(BigInteger.valueOf(3));
	}
}
