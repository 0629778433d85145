/*
 * Static helpers that form 24-word products and squares of 12-word integers from 6-word halves.
 * The low and high half results fill z, their sums are folded into the middle words with carries,
 * and a correction built from the halves' differences is added or subtracted at word 6.
 */
package com.spire.pdf.packages;

public abstract class FieldOps {
    // Karatsuba multiplication of two 12-word values into a 24-word result.
    public static void multiply(int[] x, int[] y, int[] z) {
        SixWordMath.mul(x, y, z);
        SixWordMath.mulInto(x, 6, y, 6, z, 12);
        int c = SixWordMath.addBoth(z, 6, z, 12);
        int c2 = c + SixWordMath.addWithCarry(z, 18, z, 12, SixWordMath.addWithCarry(z, 0, z, 6, 0) + c);
        int[] aa = SixWordMath.create();
        int[] bb = SixWordMath.create();
        // aSign is true when the two difference calls report different results, and it decides
        // whether the product of the differences is added to or subtracted from z.
        boolean aSign = SixWordMath.difference(x, 6, x, 0, aa, 0) != SixWordMath.difference(y, 6, y, 0, bb, 0);
        int[] tt = SixWordMath.createDouble();
        SixWordMath.mul(aa, bb, tt);
        BigIntMath.addWordAt(24, (aSign ? BigIntMath.addInto(12, tt, 0, z, 6) : BigIntMath.subtractInto(12, tt, 0, z, 6)) + c2, z, 18);
    }

    // Karatsuba squaring of a 12-word value into a 24-word result.
    public static void square(int[] x, int[] z) {
        SixWordMath.sqr(x, z);
        SixWordMath.sqrInto(x, 6, z, 12);
        int c = SixWordMath.addBoth(z, 6, z, 12);
        int c2 = c + SixWordMath.addWithCarry(z, 18, z, 12, SixWordMath.addWithCarry(z, 0, z, 6, 0) + c);
        int[] aa = SixWordMath.create();
        SixWordMath.difference(x, 6, x, 0, aa, 0);
        int[] tt = SixWordMath.createDouble();
        SixWordMath.sqr(aa, tt);
        // Squaring always subtracts, because both factors of tt are the same difference.
        BigIntMath.addWordAt(24, BigIntMath.subtractInto(12, tt, 0, z, 6) + c2, z, 18);
    }
}
