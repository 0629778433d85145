/*
 * Keeps a row vector (valueA, valueB) and multiplies it in place by a LongQuad's 2x2 matrix, with
 * each product taken through FixedMath.multiply.
 */
package com.spire.pdf.packages;

public class AffineAccumulator {
	public static long[] EMPTY = new long[0];
	public long valueA = 0L;
	public long valueB = 0L;

	public void concatenate(LongQuad pair) {

		if (pair == null) {
			return;
		}

		// Both new values are computed from the old ones, so neither field is assigned until both
		// are ready.
		long num1 = FixedMath.multiply(valueA, pair.first) + FixedMath.multiply(valueB, pair.third);
		long num2 = FixedMath.multiply(valueA, pair.second) + FixedMath.multiply(valueB, pair.fourth);
		valueA = num1;
		valueB = num2;
	}

}
