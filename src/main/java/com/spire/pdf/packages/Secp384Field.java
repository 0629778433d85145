package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Arithmetic modulo the P-384 prime p on 12-word int arrays, least significant word first, with
 * each word read as unsigned through MASK32. Results go into a caller-supplied z. Products are
 * formed as 24 words and folded back by reduceP384. Overflow past 2^384 is corrected by adding or
 * removing 2^128 + 2^96 - 2^32 + 1, which is 2^384 modulo p.
 */
public class Secp384Field
{
    // 2^384 - 2^128 - 2^96 + 2^32 - 1
    private static final int INV_LOW = -1;
    private static final int INV_HIGH = -1;
    private static final long MASK32 = 0x00000000FFFFFFFFL;

    /**
     * Words 0 and 3 are all ones, words 1 and 2 are zero, word 4 is 0xFFFFFFFE, and words 5 to 11
     * are all ones.
     */
    public static final int[] MODULUS = new int[] { 0xFFFFFFFF, 0x00000000, 0x00000000, 0xFFFFFFFF, 0xFFFFFFFE,
        0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };

    public static final int[] EMPTY = new int[] {};
	private static final int[] EMPTY_PAD = new int[] {};

    public static void halve(int[] x, int[] z)
    {
        // An even value is halved by shifting. An odd value first gets p added, which makes it
        // even without changing its residue, and the carry out of that addition is shifted back in
        // as the top bit. For example, x = 1 gives (1 + p) / 2.
        if ((x[0] & 1) == 0)
        {
            BigIntMath.shiftDownCopy(MODULUS.length, x, 0, z);
        }
        else
        {
            int c = BigIntMath.addRaw(MODULUS.length, x, MODULUS, z);
            BigIntMath.shiftDownCarry(MODULUS.length, z, c);
        }
    }

    public static void reduce(int[] xx, int[] z)
    {
        if (BigIntMath.compareRaw(MODULUS.length, xx, z) != 0 || (z[11] == INV_HIGH && BigIntMath.equalsRaw(MODULUS.length, z, MODULUS)))
        {
            addModulus(z);
        }
    }

    private static void addModulus(int[] x)
    {
        // Adds 2^128 + 2^96 - 2^32 + 1 word by word (+1, -1, 0, +1, +1 on words 0 to 4) and drops
        // the carry out of word 11, which subtracts p modulo 2^384. Word 2 changes only when a
        // carry reaches it.
        long c = (x[0] & MASK32) + 1;
        x[0] = (int)c;
        c >>= 32;
        c += (x[1] & MASK32) - 1L;
        x[1] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            c += x[2] & MASK32;
            x[2] = (int)c;
            c >>= 32;
        }
        c += (x[3] & MASK32) + 1L;
        x[3] = (int)c;
        c >>= 32;
        c += (x[4] & MASK32) + 1L;
        x[4] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            BigIntMath.incrementFrom(MODULUS.length, x, 5);
        }
    }

    public static void addModRaw(int[] x, int[] z)
    {
        if (BigIntMath.addOffset(MODULUS.length, x, 0, z) != 0 || (z[11] == INV_HIGH && BigIntMath.equalsRaw(MODULUS.length, z, MODULUS)))
        {
            addModulus(z);
        }
    }

    public static void negate(int[] x, int[] z)
    {
        // Zero maps to zero, so the result is never p itself.
        if (BigIntMath.isZero(MODULUS.length, x))
        {
            BigIntMath.setZero(MODULUS.length, z);
        }
        else
        {
            BigIntMath.combineRaw(MODULUS.length, MODULUS, x, z);
        }
    }

    public static void multiplyWide(int[] x, int[] y, int[] zz)
    {
        if (BigIntMath.combineRaw(24, x, y, zz) != 0)
        {
            if (BigIntMath.subtractInPlace(EMPTY_PAD.length, EMPTY_PAD, zz) != 0)
            {
                BigIntMath.decrementFrom(24, zz, EMPTY_PAD.length);
            }
        }
    }

    private static void subtractModulus(int[] x)
    {
        // This mirrors addModulus: it subtracts 2^128 + 2^96 - 2^32 + 1 and drops the borrow,
        // which adds p modulo 2^384. subtractMod uses it when combineRaw reports a nonzero result.
        long c = (x[0] & MASK32) - 1;
        x[0] = (int)c;
        c >>= 32;
        c += (x[1] & MASK32) + 1L;
        x[1] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            c += x[2] & MASK32;
            x[2] = (int)c;
            c >>= 32;
        }
        c += (x[3] & MASK32) - 1L;
        x[3] = (int)c;
        c >>= 32;
        c += (x[4] & MASK32) - 1L;
        x[4] = (int)c;
        c >>= 32;
        if (c != 0)
        {
            BigIntMath.decrementFrom(MODULUS.length, x, 5);
        }
    }

    public static void subtractMod(int[] x, int[] y, int[] z)
    {
        int c = BigIntMath.combineRaw(MODULUS.length, x, y, z);
        if (c != 0)
        {
            subtractModulus(z);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = BigIntMath.toWords(384, x);
        if (z[11] == INV_HIGH && BigIntMath.equalsRaw(MODULUS.length, z, MODULUS))
        {
            BigIntMath.subtractInPlace(MODULUS.length, MODULUS, z);
        }
        return z;
    }

    public static void addSmall(int x, int[] z)
    {
        // Adds x times 2^384, in the reduced form x·(2^128 + 2^96 - 2^32 + 1). A carry out of word
        // 4 runs on from word 5. A carry out of the top word, or a result equal to p, then
        // triggers one subtraction of p.
        long v64 = x & MASK32;

        long c = 0L;
        if (v64 != 0)
        {
            c += (z[0] & MASK32) + v64;
            z[0] = (int)c;
            c >>= 32;

            c += (z[1] & MASK32) - v64;
            z[1] = (int)c;
            c >>= 32;
            if (c != 0)
            {
                c += z[2] & MASK32;
                z[2] = (int)c;
                c >>= 32;
            }

            c += (z[3] & MASK32) + v64;
            z[3] = (int)c;
            c >>= 32;

            c += (z[4] & MASK32) + v64;
            z[4] = (int)c;
            c >>= 32;
        }
        if (c != 0L)
        {
            c = BigIntMath.incrementFrom(MODULUS.length, z, 5);
        }
        if (c != 0 || (z[11] == INV_HIGH && BigIntMath.equalsRaw(MODULUS.length, z, MODULUS)))
        {
            addModulus(z);
        }
    }

    public static void addMods(int[] x, int[] y, int[] z)
    {
        int c = BigIntMath.addRaw(MODULUS.length, x, y, z);
        // A carry out of the top word, or a sum exactly equal to p, takes one subtraction of p.
        // The z[11] test skips the full comparison unless the top word is all ones.
        if (c != 0 || (z[11] == INV_HIGH && BigIntMath.equalsRaw(MODULUS.length, z, MODULUS)))
        {
            addModulus(z);
        }
    }

    public static void reduceWide(int[] xx, int[] xxReduce, int[] z)
    {
        int reduced = BigIntMath.addRaw(24, xx, xxReduce, z);
        if (reduced != 0 || ((z[23] == INV_HIGH) && BigIntMath.equalsRaw(24, z, EMPTY)))
        {
            if (BigIntMath.subtractRaw(EMPTY_PAD.length, EMPTY_PAD, z) != 0)
            {
                BigIntMath.incrementFrom(24, z, EMPTY_PAD.length);
            }
        }
    }

    // Reduces a 24-word value to 12 words.
    public static void reduceP384(int[] xx, int[] z)
    {
        // Folds words 12 to 23 back into the low 12 words using the fact that 2^384 is congruent
        // to 2^128 + 2^96 - 2^32 + 1 modulo p. t00 to t06 are partial sums shared between output
        // words. cc is a signed running carry, so the arithmetic shift carries borrows as well as
        // carries.
        long xx16 = xx[16] & MASK32;
        long xx17 = xx[17] & MASK32;
        long xx18 = xx[18] & MASK32;
        long xx19 = xx[19] & MASK32;
        long xx20 = xx[20] & MASK32;
        long xx21 = xx[21] & MASK32;
        long xx22 = xx[22] & MASK32;
        long xx23 = xx[23] & MASK32;

        // The -1 takes one unit of 2^384 modulo p off the sum, through words 0, 1, 3 and 4. The +1
        // in the final addSmall call puts the same amount back.
        long t00 = (xx[12] & MASK32) + xx20 - 1L;
        long t01 = (xx[13] & MASK32) + xx22;
        long t02 = (xx[14] & MASK32) + xx22 + xx23;
        long t03 = (xx[15] & MASK32) + xx23;
        long t04 = xx17 + xx21;
        long t05 = xx21 - xx23;
        long t06 = xx22 - xx23;

        long cc = 0;

        cc += (xx[0] & MASK32) + t00 + t05;
        z[0] = (int)cc; cc >>= 32;

        cc += (xx[1] & MASK32) + xx23 - t00 + t01;
        z[1] = (int)cc; cc >>= 32;

        cc += (xx[2] & MASK32) - xx21 - t01 + t02;
        z[2] = (int)cc; cc >>= 32;

        cc += (xx[3] & MASK32) + t00 - t02 + t03 + t05;
        z[3] = (int)cc; cc >>= 32;

        cc += (xx[4] & MASK32) + xx16 + xx21 + t00 + t01 - t03 + t05;
        z[4] = (int)cc; cc >>= 32;

        cc += (xx[5] & MASK32) - xx16 + t01 + t02 + t04;
        z[5] = (int)cc; cc >>= 32;

        cc += (xx[6] & MASK32) + xx18 - xx17 + t02 + t03;
        z[6] = (int)cc; cc >>= 32;

        cc += (xx[7] & MASK32) + xx16 + xx19 - xx18 + t03;
        z[7] = (int)cc; cc >>= 32;

        cc += (xx[8] & MASK32) + xx16 + xx17 + xx20 - xx19;
        z[8] = (int)cc; cc >>= 32;

        cc += (xx[9] & MASK32) + xx18 - xx20 + t04;
        z[9] = (int)cc; cc >>= 32;

        cc += (xx[10] & MASK32) + xx18 + xx19 - t05 + t06;
        z[10] = (int)cc; cc >>= 32;

        cc += (xx[11] & MASK32) + xx19 + xx20 - t06;
        z[11] = (int)cc; cc >>= 32;

        // fold the remaining carry back in
        addSmall((int) (cc + 1), z);
    }

    public static void multiplyMod(int[] x, int[] y, int[] z)
	{
		int[] tt = BigIntMath.newWords(24);
		FieldOps.multiply(x, y, tt);
		reduceP384(tt, z);
	}
    
    public static void squareMod(int[] x, int[] z)
	{
		int[] tt = BigIntMath.newWords(24);
		FieldOps.square(x, tt);
		reduceP384(tt, z);
	}
    
    public static void powSquare(int[] x, int n, int[] z)
	{
		// Squares n times in a row, so n = 3 gives x^8. The first square always runs, so an n of 0
		// or less still squares once. The single 24-word buffer is reused for each product.
		int[] tt = BigIntMath.newWords(24);
		FieldOps.square(x, tt);
		reduceP384(tt, z);
		while (--n > 0)
		{
			FieldOps.square(z, tt);
			reduceP384(tt, z);
		}
	}
}
