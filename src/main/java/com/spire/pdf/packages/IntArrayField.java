/*
 * Arithmetic modulo P on six 32-bit words stored least significant first, where P = 2^192 - 2^32 -
 * 4553. Each operation writes into a caller-supplied array z and computes the raw result through
 * NatMath or BigIntMath. If a carry came out or the value reaches P, it then calls BigIntMath with
 * P_LOW over the six words. multiply and square build a 12-word product that reduce folds back to
 * six words, and several helpers work on 12-word intermediates.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class IntArrayField
{
    private static final int P_LOW = 0x11c9;
    private static final int P_INV = 0xffffffff;
    private static final int P_INV2 = 0xffffffff;

    /**
     * The words, least significant first, are 0xffffee37, 0xfffffffe and then four of 0xffffffff,
     * which equals 2^192 - 2^32 - 0x11c9.
     */
    public static final int[] P = new int[]{0xffffee37, 0xfffffffe, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff};
    public static final int[] EMPTY = new int[]{};
    private static final int[] EMPTY_PRIVATE = new int[]{};

    public static void add(final int[] x, final int[] y, final int[] z)
    {
        final int c = NatMath.add(x, y, z);
        // The top word of P is 0xffffffff, so any six-word value at or above P must have z[5]
        // equal to 0xffffffff. That cheap test skips the full comparison for most results.
        if ((c != 0) || ((z[5] == 0xffffffff) && NatMath.gte(z, P)))
        {
        	BigIntMath.addSmall(6, P_LOW, z);
        }
    }

    /** z = 2x mod P. */
    public static void twice(final int[] x, final int[] z)
    {
        add(x, x, z);
    }

    public static void addOne(final int[] x, final int[] z)
    {
        final int c = BigIntMath.increment(6, x, z);
        if ((c != 0) || ((z[5] == 0xffffffff) && NatMath.gte(z, P)))
        {
        	BigIntMath.addSmall(6, P_LOW, z);
        }
    }

    public static void addWide(final int[] x, final int[] y, final int[] z)
    {
        final int c = NatMath.addRaw(x, y, z);
        if ((c != 0) || ((z[11] == -1) && BigIntMath.isSpecial(12, z, EMPTY)))
        {
        	if (0 != BigIntMath.addRawWord(EMPTY_PRIVATE.length, EMPTY_PRIVATE, z))
            {
            	BigIntMath.subRawWord(12, z, EMPTY_PRIVATE.length);
            }
        }
    }

    public static void fromInt(final int x, final int[] z)
    {
        if (x != 0)
        {
            if (0 != NatMath.mulSmall(P_LOW, x, z, 0) || ((z[5] == 0xffffffff) && NatMath.gte(z, P)))
            {
            	BigIntMath.addSmall(6, P_LOW, z);
            }
        }
        else
        {
            if ((z[5] == 0xffffffff) && NatMath.gte(z, P))
            {
            	BigIntMath.addSmall(6, P_LOW, z);
            }
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = NatMath.fromBigInteger(x);
        // Makes one subtraction of P, using the same top-word test as the other operations.
        if ((z[5] == 0xffffffff) && NatMath.gte(z, P))
        {
            NatMath.subtractModulus(P, z);
        }
        return z;
    }

    /**
     * An even x is shifted right by one bit. An odd x first has the odd P added so the sum is
     * even, and the carry from that addition becomes the new top bit, giving (x + P) / 2. For
     * example, x = 1 yields (1 + P) / 2.
     */
    public static void halve(final int[] x, final int[] z)
    {
        if ((x[0] & 1) == 0)
        {
            BigIntMath.shiftDown(6, x, 0, z);
        }
        else
        {
            int c = NatMath.add(x, P, z);
            BigIntMath.shiftDownHigh(6, z, c);
        }
    }

    public static void mulAddWide(final int[] x, final int[] y, final int[] z)
    {
        final int c = BigIntMath.mulAddRaw(12, x, y, z);
        if ((c != 0) || ((z[11] == -1) && BigIntMath.isSpecial(12, z, EMPTY)))
        {
        	if (0 != BigIntMath.addRawWord(EMPTY_PRIVATE.length, EMPTY_PRIVATE, z))
            {
            	BigIntMath.subRawWord(12, z, EMPTY_PRIVATE.length);
            }
        }
    }

    public static void multiply(final int[] x, final int[] y, final int[] z)
    {
        // tt holds the 12-word raw product until reduce writes six words into z.
        final int[] tt = NatMath.create();
        NatMath.multiplyRaw(x, y, tt);
        IntArrayField.reduce(tt, z);
    }

    public static void multiplyWide(final int[] x, final int[] y, final int[] zz)
    {
        final int c_w = BigIntMath.mulRaw(12, x, y, zz);
        if ((c_w != 0) && (0 != BigIntMath.addRawMod(EMPTY_PRIVATE.length, EMPTY_PRIVATE, zz)))
        {
        	BigIntMath.subMod(12, zz, EMPTY_PRIVATE.length);
        }
    }

    public static void negate(final int[] x, final int[] z)
    {
        // Zero maps to zero rather than to P, and any other x gives P - x.
        if (NatMath.isZero(x))
        {
            NatMath.setZero(z);
            return;
        }
        NatMath.subtract(P, x, z);
    }

    public static void reduce(final int[] xx, final int[] z)
    {
        // fold the upper six words into the lower six, then bring the result below P
        if ((0 != NatMath.addCarry(P_LOW, NatMath.mulAddHigh(P_LOW, xx, 6, xx, 0, z, 0), z, 0))
                || ((z[5] == 0xffffffff) && NatMath.gte(z, P)))
        {
        	BigIntMath.addSmall(6, P_LOW, z);
        }
    }

    public static void normalize(final int[] x, final int[] z)
    {
        final int c = BigIntMath.subSmall(6, x, 0, z);
        if ((c != 0) || ((z[5] == 0xffffffff) && NatMath.gte(z, P)))
        {
        	BigIntMath.addSmall(6, P_LOW, z);
        }
    }

    public static void subtract(final int[] x, final int[] y, final int[] z)
    {
        final int c = NatMath.subtract(x, y, z);
        // A borrow means x was below y and the difference wrapped past 2^192. In that case z is
        // passed with P_LOW to subSmall2.
        if (c != 0)
        {
        	BigIntMath.subSmall2(6, P_LOW, z);
        }
    }

    public static void square(final int[] x, final int[] z)
    {
        final int[] tt = NatMath.create();
        NatMath.squareRaw(x, tt);
        IntArrayField.reduce(tt, z);
    }

    public static void squareAlt(final int[] x, final int[] z)
    {
        IntArrayField.square(x, z);
    }

    /**
     * One squaring happens before the loop and the pre-decrement allows n - 1 more. So n = 3
     * squares three times, and any n of 1 or less squares once.
     */
    public static void squareN(final int[] x, int n, final int[] z)
    {
        final int[] tt = NatMath.create();

        NatMath.squareRaw(x, tt);
        IntArrayField.reduce(tt, z);

        while (--n > 0)
        {
            NatMath.squareRaw(z, tt);
            IntArrayField.reduce(tt, z);
        }
    }

}
