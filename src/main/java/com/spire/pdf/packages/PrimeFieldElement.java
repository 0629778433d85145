/*
 * Stores a prime field element as an int limb array and implements the FieldElement3 arithmetic on
 * it. Each operation allocates a fresh limb array, has a Curve25519Field or ModularArithmetic
 * routine write into it, and wraps the result in a new element, leaving the operands unchanged.
 * Binary operations cast their argument to PrimeFieldElement, so another FieldElement3 type raises
 * ClassCastException. The int[] constructor keeps the given array itself, which the public limbs
 * field also exposes.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeFieldElement extends FieldElement3
{
	/**
	 * Bounds the values the BigInteger constructor accepts; getFieldSize reports its bit length.
	 */
	public static final BigInteger order = CurveConstants.ORDER;
	private static final int[] emptyLimbs = {};

	public int[] limbs;

	public PrimeFieldElement()
	{
		this.limbs = LimbArrays.create();
	}

	public PrimeFieldElement(BigInteger x)
	{
		// Only values in [0, order) are converted to limbs; null, negative and too-large inputs
		// throw.
		if (x == null || x.signum() < 0 || x.compareTo(order) >= 0)
			throw new IllegalArgumentException(KeyConverter3.decode(""));

		this.limbs = Curve25519Field.fromBigInteger(x);
	}

	public PrimeFieldElement(int[] limbs)
	{
		this.limbs = limbs;
	}

	@Override
	public BigInteger toBigInteger()
	{
		return LimbArrays.toBigInteger(limbs);
	}

	@Override
	public boolean isOne()
	{
		return LimbArrays.isOne(limbs);
	}

	@Override
	public FieldElement3 divide(FieldElement3 b)
	{
		int[] z = LimbArrays.create();

		// Division is multiplication by the inverse. z first receives b's inverse modulo MODULUS
		// and is then multiplied in place by this element's limbs.
		ModularArithmetic.modInverse(Curve25519Field.MODULUS, ((PrimeFieldElement)b).limbs, z);

		Curve25519Field.multiplyInto(z, limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public String getFieldName()
	{
		return HexUtils.decodeString("");
	}

	@Override
	public boolean testBitZero()
	{
		// True when bit 0 of the limb value is set.
		return LimbArrays.getBit(limbs, 0) == 1;
	}

	@Override
	public int getFieldSize()
	{
		return order.bitLength();
	}

	@Override
	public FieldElement3 negate()
	{
		int[] z = LimbArrays.create();

		Curve25519Field.negateMod(limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public FieldElement3 squareMod()
	{
		int[] z = LimbArrays.create();

		Curve25519Field.squareMod(limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public FieldElement3 square()
	{
		int[] z = LimbArrays.create();

		Curve25519Field.squareInto(limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public FieldElement3 add(FieldElement3 b)
	{
		int[] z = LimbArrays.create();

		Curve25519Field.addRaw(limbs, ((PrimeFieldElement)b).limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public FieldElement3 addOne()
	{
		int[] one = LimbArrays.create();
		one[0] = 1;
		int[] z = LimbArrays.create();

		// Adds a limb array holding 1 through addRaw, the routine add also uses.
		Curve25519Field.addRaw(limbs, one, z);

		return new PrimeFieldElement(z);
	}

	// Square root by an addition chain; returns null when no root exists.
	@Override
	public FieldElement3 sqrt()
	{
		PrimeFieldElement result = this;
		int[] u0 = limbs;

		// Zero and one are their own square roots, so they skip the chain and return this element.
		if (!LimbArrays.isOne(u0) && !LimbArrays.isZero(u0))
		{
			int[] u1 = LimbArrays.create();

			Curve25519Field.squareInto(u0, u1);
			Curve25519Field.multiplyInto(u1, u0, u1);
			Curve25519Field.squareInto(u1, u1);
			Curve25519Field.multiplyInto(u1, u0, u1);
			int[] u2 = LimbArrays.create();

			Curve25519Field.squareInto(u1, u2);
			Curve25519Field.multiplyInto(u2, u0, u2);
			int[] u4 = LimbArrays.create();

			Curve25519Field.squareRepeated(u2, 3, u4);
			Curve25519Field.multiplyInto(u4, u1, u4);

			Curve25519Field.squareRepeated(u4, 4, u1);
			Curve25519Field.multiplyInto(u1, u2, u1);
			Curve25519Field.squareRepeated(u1, 4, u4);
			Curve25519Field.multiplyInto(u4, u2, u4);

			Curve25519Field.squareRepeated(u4, 15, u2);
			Curve25519Field.multiplyInto(u2, u4, u2);
			Curve25519Field.squareRepeated(u2, 30, u4);
			Curve25519Field.multiplyInto(u4, u2, u4);

			Curve25519Field.squareRepeated(u4, 60, u2);
			Curve25519Field.multiplyInto(u2, u4, u2);
			Curve25519Field.squareRepeated(u2, 11, u4);
			Curve25519Field.multiplyInto(u4, u1, u4);
			Curve25519Field.squareRepeated(u4, 120, u1);
			Curve25519Field.multiplyInto(u1, u2, u1);

			// u1 becomes the candidate root, and u2 holds its square for comparison with the
			// input.
			Curve25519Field.squareInto(u1, u1);
			Curve25519Field.squareInto(u1, u2);

			// The candidate is accepted only if its square reproduces the input.
			if (LimbArrays.areEqual(u0, u2))
			{
				result = new PrimeFieldElement(u1);
			}
			else
			{
				Curve25519Field.multiplyInto(u1, emptyLimbs, u1);
				Curve25519Field.squareInto(u1, u2);

				// A second candidate is tried. If its square also differs from the input, no root
				// exists and null is returned.
				result = LimbArrays.areEqual(u0, u2) ? new PrimeFieldElement(u1) : null;
			}
		}

		return result;
	}

	@Override
	public FieldElement3 invert()
	{
		int[] z = LimbArrays.create();

		ModularArithmetic.modInverse(Curve25519Field.MODULUS, limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean result;

		if (obj == this)
			result = true;
		else if (!(obj instanceof PrimeFieldElement))
			result = false;
		else
		{
			PrimeFieldElement other = (PrimeFieldElement)obj;
			result = LimbArrays.areEqual(this.limbs, other.limbs);
		}

		return result;
	}

	@Override
	public int hashCode()
	{
		// Mixes order's hash with a hash over the first eight limbs.
		return order.hashCode() ^ ArrayUtils.hashRange(limbs, 0, 8);
	}

	@Override
	public FieldElement3 multiply(FieldElement3 b)
	{
		int[] z = LimbArrays.create();

		Curve25519Field.multiplyInto(limbs, ((PrimeFieldElement)b).limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public FieldElement3 subtract(FieldElement3 b)
	{
		int[] z = LimbArrays.create();

		Curve25519Field.subMod(limbs, ((PrimeFieldElement)b).limbs, z);

		return new PrimeFieldElement(z);
	}

	@Override
	public boolean isZero()
	{
		return LimbArrays.isZero(limbs);
	}
}
