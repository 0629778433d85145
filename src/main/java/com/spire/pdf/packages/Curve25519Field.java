/*
 * Arithmetic modulo p = 2^255 - 19, with each element held as eight little-endian 32-bit limbs in
 * an int array. Each public operation computes a raw result with the limb helpers in BigIntMath
 * and FieldArith, then applies at most one conditional correction, so inputs are expected to be
 * already below MODULUS. Reduction relies on 2^255 being congruent to 19 mod p: adding 19 and
 * dropping bit 255 subtracts p, and the reverse adds it. Results go into arrays the caller
 * supplies, and multiplyInto, squareInto and squareRepeated allocate their own scratch product.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class Curve25519Field {
    /**
     * Reading a limb through this mask gives its unsigned value in a long, so a carry or borrow
     * shows up in bit 32 and above.
     */
    private static final long MASK_32 = 4294967295L;
    /**
     * Anything carried past bit 255 comes back as a multiple of this weight.
     */
    private static final int FIELD_REDUCTION_FACTOR = 19;
    private static final int INT_MAX = Integer.MAX_VALUE;
    /**
     * Limb 0 is 2^32 - 19, limbs 1 to 6 are all ones, and limb 7 keeps only its low 31 bits, which
     * together make 2^255 - 19.
     */
    public static final int[] MODULUS = {-FIELD_REDUCTION_FACTOR, -1, -1, -1, -1, -1, -1, 2147483647};
    private static final int[] ZERO_LIMBS = new int[0];

    /**
     * An even a is shifted right directly. An odd a first gets the odd p added, so the sum is
     * even, and it still fits in 256 bits because a < p < 2^255. Example: a = 1 gives (1 + p) / 2
     * = 2^254 - 9.
     */
    public static void halveMod(int[] a, int[] p) {
        if ((a[0] & 1) == 0) {
            BigIntMath.shiftRightCopy(8, a, 0, p);
        } else {
            FieldArith.addRaw(a, MODULUS, p);
            BigIntMath.shiftRightInPlace(8, p, 0);
        }
    }

    public static void squareMod(int[] n, int[] p) {
        BigIntMath.squareLimbs(8, n, p);
        // A single subtraction of p, done by addNineteen, is enough only when the value is below
        // 2p.
        if (FieldArith.isAtLeast(p, MODULUS)) {
            addNineteen(p);
        }
    }

    public static void squareFast(int[] a, int[] p) {
        BigIntMath.squareLimbsOffset(8, a, 0, p);
        if (FieldArith.isAtLeast(p, MODULUS)) {
            addNineteen(p);
        }
    }

    public static void addMod(int[] a, int[] p, int[] p2) {
        FieldArith.addInts(a, p, p2);
        if (BigIntMath.compareAtLeast(16, p2, ZERO_LIMBS)) {
            subtractModulus(p2);
        }
    }

    public static void negateMod(int[] a, int[] p) {
        // Zero is handled separately because p - 0 would give p itself, which lies outside [0, p).
        if (FieldArith.isZero(a)) {
            FieldArith.setZero(p);
        } else {
            FieldArith.subtractInts(MODULUS, a, p);
        }
    }

    public static void multiplyCarry(int[] n, int[] p, int[] p2) {
        if (BigIntMath.multiplyLimbs(16, n, p, p2) != 0) {
            addModulus(p2);
        }
    }

    private static int subtractModulus(int[] a) {
        int[] ext = ZERO_LIMBS;
        long c = (a[0] & MASK_32) - (ext[0] & MASK_32);
        a[0] = (int) c;
        long c2 = c >> 32;
        if (c2 != 0) {
            c2 = BigIntMath.propagateBorrow(8, a, 1);
        }
        long c3 = ((a[8] & MASK_32) + 19) + c2;
        a[8] = (int) c3;
        long c4 = c3 >> 32;
        if (c4 != 0) {
            c4 = BigIntMath.propagateCarry(15, a, 9);
        }
        long c5 = (a[15] & MASK_32) - ((ext[15] + 1) & MASK_32) + c4;
        a[15] = (int) c5;
        return (int) (c5 >> 32);
    }

    /**
     * Subtracts p in place by adding 19 at the bottom, passing any carry up from limb 1, then
     * taking 2^31 off limb 7, a net change of 19 - 2^255 = -p. Example: for p + 5, limb 0 is 2^32
     * - 14; adding 19 stores 5 and carries 1, which clears limbs 1 to 6 and brings limb 7 to 2^31,
     * so it ends at 0. The result is 5.
     */
    private static int addNineteen(int[] a) {
        long c = (a[0] & MASK_32) + 19;
        a[0] = (int) c;
        long c2 = c >> 32;
        if (c2 != 0) {
            c2 = BigIntMath.propagateCarry(7, a, 1);
        }
        long c3 = (a[7] & MASK_32) - 2147483648L + c2;
        a[7] = (int) c3;
        return (int) (c3 >> 32);
    }

    private static int addModulus(int[] a) {
        int[] ext = ZERO_LIMBS;
        long tMod = ext[0] & MASK_32;
        long c = (a[0] & MASK_32) + tMod;
        a[0] = (int) c;
        long c2 = c >> 32;
        if (c2 != 0) {
            c2 = BigIntMath.propagateCarry(8, a, 1);
        }
        long c3 = ((a[8] & MASK_32) - 19) + c2;
        a[8] = (int) c3;
        long c4 = c3 >> 32;
        if (c4 != 0) {
            c4 = BigIntMath.propagateBorrow(15, a, 9);
        }
        long c5 = (a[15] & MASK_32) + ((ext[15] + 1) & MASK_32) + c4;
        a[15] = (int) c5;
        return (int) (c5 >> 32);
    }

    public static void subMod(int[] a, int[] p, int[] p2) {
        // A nonzero borrow means the difference wrapped below zero, and adding p once gives a - b
        // + p, which is back in [0, p).
        if (FieldArith.subtractInts(a, p, p2) != 0) {
            subtractNineteen(p2);
        }
    }

    public static int[] fromBigInteger(BigInteger x) {
        int[] r = FieldArith.fromBigInteger(x);
        // Each pass removes one copy of p, so the number of passes grows with x / p.
        while (FieldArith.isAtLeast(r, MODULUS)) {
            FieldArith.subtractFrom(MODULUS, r);
        }
        return r;
    }

    public static void addRaw(int[] a, int[] p, int[] p2) {
        FieldArith.addRaw(a, p, p2);
        if (FieldArith.isAtLeast(p2, MODULUS)) {
            addNineteen(p2);
        }
    }

    public static void mulMod(int[] a, int[] p, int[] p2) {
        BigIntMath.multiplyFull(16, a, p, p2);
        if (BigIntMath.compareAtLeast(16, p2, ZERO_LIMBS)) {
            subtractModulus(p2);
        }
    }

    /**
     * Adds p in place, mirroring addNineteen: 19 comes off limb 0 with any borrow passed up from
     * limb 1, and 2^31 goes onto limb 7, a net change of 2^255 - 19.
     */
    private static int subtractNineteen(int[] a) {
        long c = (a[0] & MASK_32) - 19;
        a[0] = (int) c;
        long c2 = c >> 32;
        if (c2 != 0) {
            c2 = BigIntMath.propagateBorrow(7, a, 1);
        }
        long c3 = ((a[7] & MASK_32) + 2147483648L) + c2;
        a[7] = (int) c3;
        return (int) (c3 >> 32);
    }

    public static void mulSmall(int b, int[] p) {
        int tTop = p[7];
        // Treats b as a word above the eight limbs. At 2^256, b counts as 2b units of 2^255, and
        // the top bit of p[7] adds one more unit, each worth 19 mod p. Example: b = 1 with that
        // bit set gives (2 + 1) * 19 = 57.
        int c = ((b << 1) | (tTop >>> 31)) * 19;
        // Bit 31 of the top limb is cleared here because its weight has already been counted in c.
        int newTop = (tTop & Integer.MAX_VALUE) + BigIntMath.mulAddInt(7, c, p);
        p[7] = newTop;
        if (FieldArith.isAtLeast(p, MODULUS)) {
            addNineteen(p);
        }
    }

    /**
     * Folds a product r, whose upper half starts at index 8, into eight limbs in z below p,
     * keeping the top bit of r[7] so it can be netted out afterwards.
     */
    public static void reduceProduct(int[] r, int[] z) {
        int tTop = r[7];
        BigIntMath.multiplyByWord(8, r, 8, tTop, z, 0);
        int c2 = FieldArith.multiplyByScalar(19, r, z) << 1;
        int x1 = z[7];
        // The overflow word is doubled to count in units of 2^255 and netted against the top bits
        // of z[7] and r[7]. It is then weighted by 19.
        int c3 = (c2 + ((x1 >>> 31) - (tTop >>> 31))) * 19;
        z[7] = BigIntMath.mulAddInt(7, c3, z) + (x1 & Integer.MAX_VALUE);
        if (FieldArith.isAtLeast(z, MODULUS)) {
            addNineteen(z);
        }
    }

    public static void multiplyInto(int[] a, int[] p, int[] p2) {
        // A fresh scratch buffer is used on every call, and the class keeps no mutable state
        // between calls.
        int[] r = FieldArith.newLimbs();
        FieldArith.multiply(a, p, r);
        reduceProduct(r, p2);
    }

    public static void squareInto(int[] a, int[] p) {
        int[] r = FieldArith.newLimbs();
        FieldArith.square(a, r);
        reduceProduct(r, p);
    }

    /**
     * Squares x count times into z. For count = 3 there is one square before the loop and passes
     * at count 2 and 1, so three squarings in all; a count of 0 or less still squares once.
     */
    public static void squareRepeated(int[] x, int count, int[] z) {
        int[] r = FieldArith.newLimbs();
        FieldArith.square(x, r);
        reduceProduct(r, z);
        while (--count > 0) {
            FieldArith.square(z, r);
            reduceProduct(r, z);
        }
    }

    /* The names the point arithmetic calls these by. */

    public static void negate(int[] x, int[] z) {
        negateMod(x, z);
    }

    public static void reduce(int[] xx, int[] z) {
        reduceProduct(xx, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz) {
        multiplyCarry(x, y, zz);
    }
}
