/*
 * Modular arithmetic on multiword natural numbers stored as int arrays, low word first, through
 * BigIntMath, with the modulus's length as the word count. modInverse runs a binary extended GCD.
 * modInverseStep strips factors of two from a working value and halves its paired coefficient
 * modulo n the same number of times. The smaller value is then subtracted from the larger until
 * one of them reaches one. randomNat draws values below a bound by rejection, and inverseMod32
 * gives an odd word's inverse modulo 2^32 by Newton steps.
 */
package com.spire.pdf.packages;

import java.util.Random;

public abstract class ModularArithmetic {
    // Computes x = a^-1 mod n.
    public static void modInverse(int[] n, int[] a, int[] x) {
        // The word count comes from n; a and x must hold at least that many words.
        int i = n.length;

        // Zero has no inverse, and one is its own inverse.
        if (BigIntMath.isZero(i, a)) {
            throw new IllegalArgumentException(ErrorStrings.decode(""));
        }
        if (BigIntMath.isOne(i, a)) {
            System.arraycopy(a, 0, x, 0, i);
            return;
        }

        int sign1 = 0, sign2 = 0;
        int[] a1 = BigIntMath.copy(i, a);
        int[] b1 = BigIntMath.create(i);
        b1[0] = 1;
        // An even a is made odd first, halving the coefficient b1 modulo n once for each factor of
        // two removed.
        if ((a1[0] & 1) == 0) {
            sign1 = modInverseStep(n, a1, i, b1, 0);
        }
        if (BigIntMath.isOne(i, a1)) {
            copyResult(n, sign1, b1, x);
            return;
        }
        int[] a2 = BigIntMath.copy(i, n);
        int[] b2 = BigIntMath.create(i);
        // best is the number of words still in use; the loop below drops top words that are zero
        // in both values, so comparisons and subtractions touch only those.
        int best = i;

        while (true) {
            while (a1[best - 1] == 0 && a2[best - 1] == 0) {
                best--;
            }

            // Subtracts the smaller value from the larger and does the same with their
            // coefficients over all words, folding the returned borrow and the other sign into
            // this sign. The even difference is then halved back to odd by modInverseStep.
            if (BigIntMath.isGreaterOrEqual(best, a1, a2)) {
                BigIntMath.subtractFrom(best, a2, a1);
                sign1 = modInverseStep(n, a1, best, b1, sign1 + (BigIntMath.subtractFrom(i, b2, b1) - sign2));
                if (BigIntMath.isOne(best, a1)) {
                    copyResult(n, sign1, b1, x);
                    return;
                }
            } else {
                BigIntMath.subtractFrom(best, a1, a2);
                sign2 = modInverseStep(n, a2, best, b2, sign2 + (BigIntMath.subtractFrom(i, b1, b2) - sign1));
                if (BigIntMath.isOne(best, a2)) {
                    copyResult(n, sign2, b2, x);
                    return;
                }
            }
        }
    }

    /**
     * bitsPerInt is the exclusive upper bound, and its length gives the word count.
     */
    public static int[] randomNat(int[] bitsPerInt) {
        int iterations = bitsPerInt.length;
        Random rnd = new Random();

        int[] val = BigIntMath.create(iterations);

        int lastBits = bitsPerInt[iterations - 1];
        // Smears the top word's highest set bit downward into a mask of every bit up to it; 0x50
        // becomes 0x7F.
        lastBits |= (lastBits >>> 1);
        lastBits |= (lastBits >>> 2);
        lastBits |= (lastBits >>> 4);
        lastBits |= (lastBits >>> 8);
        lastBits |= (lastBits >>> 16);

        do {
            int i = 0;
            int j = 0;
            while (i != iterations) {
                val[j++] = rnd.nextInt();
                i = j;
            }
            val[iterations - 1] &= lastBits;
        } while (BigIntMath.isGreaterOrEqual(iterations, val, bitsPerInt));
        return val;
    }

    /**
     * Zero would never end the loop; modInverseStep makes the low word nonzero before calling
     * this.
     */
    private static int trailingZeros(int wrd) {
        int cnt = 0;
        while ((wrd & 0x1) == 0) {
            wrd = wrd >>> 1;
            cnt++;
        }
        return cnt;
    }

    /**
     * Subtracts val only when the addition carries out of the top word; a sum at or above val that
     * does not carry is left as it is.
     */
    public static void addModulo(int[] val , int[] x, int[] y, int[] res) {
        int i = val.length;
        if (BigIntMath.add(i, x, y, res) != 0) {
            BigIntMath.subtractFrom(i, val, res);
        }
    }

    /**
     * Adds val back when the subtraction borrows, so a negative difference wraps into range.
     */
    public static void subtractModulo(int[] val , int[] x, int[] y, int[] res) {
        int i = val.length;
        if (BigIntMath.subtract(i, x, y, res) != 0) {
            BigIntMath.addTo(i, val, res);
        }
    }

    /**
     * a must be odd. Because a*a is 1 mod 8, the first line is already right in the low 6 bits.
     * Each Newton step doubles that, to 12, 24 and then 48 bits, which covers all 32.
     */
    public static int inverseMod32(int a) {
        int x = (2 - a * a) * a;
        x *= 2 - a * x;
        x *= 2 - a * x;
        x *= 2 - a * x;
        return x;
    }

    /**
     * With a negative sign, n is added to b to bring the result into range; otherwise b is copied
     * as it is.
     */
    private static void copyResult(int[] val, int sign, int[] b, int[] x) {
        if (sign < 0) {
            BigIntMath.add(val.length, b, val, x);
        } else {
            System.arraycopy(b, 0, x, 0, val.length);
        }
    }

    /**
     * Shifts out the trailing zeros of a, whole zero words first and then single bits, and counts
     * them. For each one, an odd b gets n added or subtracted, depending on sign, so that it can
     * be halved. sign collects the carry or borrow and is passed to the shift with b, and the
     * updated sign is returned.
     */
    private static int modInverseStep(int[] n, int[] a, int bestFit, int[] b, int sign) {
        int i = n.length;
        int numZeros = 0;
        while (a[0] == 0) {
            BigIntMath.shiftDownWord(bestFit, a, 0);
            numZeros += 32;
        }
        int nzeros = trailingZeros(a[0]);
        if (nzeros > 0) {
            BigIntMath.shiftDownBits(bestFit, a, nzeros, 0);
            numZeros += nzeros;
        }

        for (int j = 0; j < numZeros; j++) {
            if ((b[0] & 1) != 0) {
                if (sign < 0) {
                    sign += BigIntMath.addTo(i, n, b);
                } else {
                    sign += BigIntMath.subtractFrom(i, n, b);
                }
            }
            BigIntMath.shiftDownBit(i, b, sign);
        }

        return sign;
    }
}
