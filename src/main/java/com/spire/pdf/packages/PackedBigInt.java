/*
 * Holds a polynomial with coefficients modulo 2048, packed two per long: one 11-bit field at bit 0
 * and one at bit 24. The public constructor packs a BitPolynomial, and unpack restores the
 * coefficient array. multiplyMod multiplies with a schoolbook or Karatsuba split and folds the
 * high half back cyclically. The gaps between fields absorb carries from sums and products. The
 * private operations mask with 0x7ff0007ff, while the public masked ones take the field mask as a
 * parameter.
 */
package com.spire.pdf.packages;

public class PackedBigInt
{
	private long[] limbs;
	/**
	 * Number of coefficients, odd or even; an odd count leaves the last limb's upper field unused.
	 */
	private int bitLength;

	private PackedBigInt(int length)
	{
		limbs = new long[length];
	}

	public PackedBigInt(BitPolynomial bitPoly)
	{
		bitLength = bitPoly.coefficients.length;
		// Two coefficients per limb, rounded up, so 5 coefficients need 3 limbs.
		limbs = new long[(bitLength + 1) / 2];

		int srcIdx = 0;
		int limbIdx = 0;
		while (srcIdx < bitLength)
		{
			long lo = bitPoly.coefficients[srcIdx++];
			// Negative coefficients are raised by 2048 until non-negative, so -3 becomes 2045.
			while (lo < 0L)
			{
				lo += 2048L;
			}

			long hi = 0L;
			if (srcIdx < bitLength)
			{
				hi = bitPoly.coefficients[srcIdx++];
				while (hi < 0L)
				{
					hi += 2048L;
				}
			}

			limbs[limbIdx++] = lo + (hi << 24);
		}
	}

	private PackedBigInt(long[] packedValues)
	{
		limbs = packedValues;
	}

	private void subtractInPlace(PackedBigInt other)
	{
		int i;

		if (other.limbs.length > limbs.length)
		{
			limbs = ArrayUtils.copyOf(limbs, other.limbs.length);
		}

		for (i = 0; i < other.limbs.length; i++)
		{
			// The added constant has zeros in every kept bit yet exceeds any field value. Each
			// field's difference therefore stays non-negative and no borrow crosses into the other
			// field, leaving (a - b) mod 2048 per field.
			limbs[i] = ((limbs[i] + 0x800000800000L) - other.limbs[i]) & 0x7ff0007ffL;
		}
	}

	private PackedBigInt multiplyRaw(PackedBigInt other)
	{
		int half;
		int len;
		int i;
		PackedBigInt a0;
		PackedBigInt a1;
		PackedBigInt b0;
		PackedBigInt b1;
		PackedBigInt a0a1;
		PackedBigInt b0b1;
		PackedBigInt mid;
		PackedBigInt hi;
		PackedBigInt lo;
		PackedBigInt max;

		len = other.limbs.length;

		// Up to 32 limbs use a schoolbook product; longer inputs are split into halves in
		// Karatsuba form.
		if (len <= 32)
		{
			int resultLength = 2 * len;
			PackedBigInt res = new PackedBigInt(new long[resultLength]);

			for (i = 0; i < resultLength; i++)
			{
				int jStart = Math.max(0, (i - len) + 1);
				int jEnd = Math.min(i, len - 1);

				for (int j = jStart; j <= jEnd; j++)
				{
					// For limbs (a0 + a1·2^24)(b0 + b1·2^24), a0b0 lands at bit 0, the cross terms
					// at bit 24 and a1b1 at bit 48; a0b0 stays below 2^22, so the fields never
					// overlap. Bits 0-10 and 24-34 go to limb i, and bits 48-58 go to the low
					// field of limb i+1.
					long z = limbs[i - j] * other.limbs[j];
					res.limbs[i] += ((z & 0x7ff) + 0x7ff000000L) & z;
					res.limbs[i + 1] += (z >>> 48) & 0x7ff;
					res.limbs[i] &= 0x7ff0007ffL;
					res.limbs[i + 1] &= 0x7ff0007ffL;
				}
			}

			return res;
		}
		else
		{
			// Odd lengths give a longer upper half, and addInPlace grows the lower copy to match.
			half = len / 2;

			a0 = new PackedBigInt(ArrayUtils.copyOf(limbs, half));
			a1 = new PackedBigInt(ArrayUtils.copyOfRange(limbs, half, len));
			b0 = new PackedBigInt(ArrayUtils.copyOf(other.limbs, half));
			b1 = new PackedBigInt(ArrayUtils.copyOfRange(other.limbs, half, len));

			a0a1 = (PackedBigInt) a0.clone();
			a0a1.addInPlace(a1);

			b0b1 = (PackedBigInt) b0.clone();
			b0b1.addInPlace(b1);

			lo = a0.multiplyRaw(b0);
			hi = a1.multiplyRaw(b1);
			mid = a0a1.multiplyRaw(b0b1);

			// mid becomes (a0+a1)(b0+b1) - a0b0 - a1b1 = a0b1 + a1b0, the middle term placed at
			// offset half.
			mid.subtractInPlace(lo);
			mid.subtractInPlace(hi);

			max = new PackedBigInt(len * 2);

			for (i = 0; i < lo.limbs.length; i++)
			{
				max.limbs[i] = lo.limbs[i] & 0x7ff0007ffL;
			}

			for (i = 0; i < mid.limbs.length; i++)
			{
				max.limbs[half + i] += mid.limbs[i];
				max.limbs[half + i] = max.limbs[half + i] & 0x7ff0007ffL;
			}

			for (i = 0; i < hi.limbs.length; i++)
			{
				max.limbs[(half * 2) + i] += hi.limbs[i];
				max.limbs[(half * 2) + i] = max.limbs[(half * 2) + i] & 0x7ff0007ffL;
			}

			return max;
		}
	}

	private void addInPlace(PackedBigInt other)
	{
		int i;

		if (other.limbs.length > limbs.length)
		{
			limbs = ArrayUtils.copyOf(limbs, other.limbs.length);
		}

		for (i = 0; i < other.limbs.length; i++)
		{
			limbs[i] = (limbs[i] + other.limbs[i]) & 0x7ff0007ffL;
		}
	}

	public BitPolynomial unpack()
	{
		int[] bits = new int[bitLength];
		int bitsIdx = 0;

		for (int i = 0; i < limbs.length; i++)
		{
			bits[bitsIdx++] = (int) (limbs[i] & 0x7ff);
			if (bitsIdx < bitLength)
			{
				bits[bitsIdx++] = (int) ((limbs[i] >> 24) & 0x7ff);
			}
		}

		return new BitPolynomial(bits);
	}

	public PackedBigInt multiplyMod(PackedBigInt other)
	{
		int length = limbs.length;

		// Both operands must share the limb count and the coefficient count.
		if ((other.limbs.length != length) || (bitLength != other.bitLength))
		{
			throw new IllegalArgumentException(CounterFlags.decode(""));
		}

		PackedBigInt prod = multiplyRaw(other);

		if (prod.limbs.length > length)
		{
			// With an even count N = 2·length, each limb past the end wraps whole onto limb i -
			// length, because position N folds to position 0.
			if ((bitLength % 2) == 0)
			{
				int i;
				for (i = length; i < prod.limbs.length; i++)
				{
					prod.limbs[i - length] += prod.limbs[i];
					prod.limbs[i - length] &= 0x7ff0007ffL;
				}

				prod.limbs = ArrayUtils.copyOf(prod.limbs, length);
			}
			else
			{
				// With an odd count N = 2·length - 1, wrapped coefficients shift by half a limb.
				// The upper field of limb i-1 (position 2i-1) lands in the low field of limb
				// i-length, and the low field of limb i (position 2i) lands in its upper field.
				// For length 3, N = 5, so position 5 wraps to 0 and position 6 to 1.
				int i;
				for (i = length; i < prod.limbs.length; i++)
				{
					prod.limbs[i - length] += prod.limbs[i - 1] >> 24;
					prod.limbs[i - length] += (prod.limbs[i] & 0x7ff) << 24;
					prod.limbs[i - length] &= 0x7ff0007ffL;
				}

				prod.limbs = ArrayUtils.copyOf(prod.limbs, length);
				// Clears the last limb's upper field, position 2·length-1 = N, which was already
				// folded onto position 0.
				prod.limbs[prod.limbs.length - 1] &= 0x7FF;
			}
		}

		PackedBigInt res = new PackedBigInt(prod.limbs);
		res.bitLength = this.bitLength;

		return res;
	}

	public void doubleInPlace(int mask)
	{
		// Applies the same mask to both packed fields, so a mask of 0x7ff keeps doubled
		// coefficients modulo 2048 by dropping the bit shifted into position 11.
		long packedMask = mask + (((long) mask) << 24);
		int i;

		for (i = 0; i < limbs.length; i++)
		{
			limbs[i] = (limbs[i] << 1) & packedMask;
		}
	}

	@Override
	public Object clone()
	{
		PackedBigInt res = new PackedBigInt((long[]) limbs.clone());
		res.bitLength = bitLength;
		return res;
	}

	@Override
	public boolean equals(Object other)
	{
		// Compares packed limbs only; bitLength takes no part in equality.
		return (other instanceof PackedBigInt) && ArrayUtils
				.areEqual(limbs, ((PackedBigInt) other).limbs);
	}

	public void subtractMasked(PackedBigInt other, int mask)
	{
		long packedMask = mask + (((long) mask) << 24);
		int i;

		for (i = 0; i < other.limbs.length; i++)
		{
			// Uses the same borrow guard as subtractInPlace with the caller's mask, and loops over
			// other's limbs without growing this array.
			limbs[i] = ((limbs[i] + 0x800000800000L) - other.limbs[i]) & packedMask;
		}
	}

	public void addModInPlace(PackedBigInt other, int mask)
	{
		long packedMask = mask + (((long) mask) << 24);
		int i;

		if (other.limbs.length > limbs.length)
		{
			limbs = ArrayUtils.copyOf(limbs, other.limbs.length);
		}

		for (i = 0; i < other.limbs.length; i++)
		{
			limbs[i] = (limbs[i] + other.limbs[i]) & packedMask;
		}
	}
}
