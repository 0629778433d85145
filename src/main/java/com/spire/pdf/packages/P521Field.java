/*
 * Arithmetic modulo p = 2^521 - 1 on 17-word int arrays, where words 0 to 15 hold the low 512 bits
 * and word 16 holds the top 9 bits. Results rely on 2^521 being congruent to 1 mod p: bits above
 * bit 520 are added back at the low end, then a single conditional subtraction of PRIME brings the
 * value below p. Products and squares go into a 33-word buffer through multiply or square before
 * modReduce shrinks them to 17 words.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class P521Field {
   private static final int topBitMask = 511;
   /**
    * Sixteen all-ones words plus 511 in the top word make 2^521 - 1.
    */
   public static final int[] PRIME = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 511};

   /**
    * Halving mod p is a right rotation of the 521 bits: the carry out of the low words is moved
    * into bit 8 of the top word, which is bit 520.
    */
   public static void halve(int[] x, int[] z) {
      int top = x[16];
      int carry = BigIntMath.shiftRightInto(16, x, top, z);
      z[16] = top >>> 1 | carry >>> 23;
   }

   /**
    * Doubling mod p is a left rotation: bit 8 of the top word is fed in at the low end through top
    * << 23, and & 511 drops it from the top.
    */
   public static void modDouble(int[] x, int[] z) {
      int top = x[16];
      int result = (top << 1 | BigIntMath.shiftLeftAdd(16, x, top << 23, z)) & 511;
      z[16] = result;
   }

   public static void modDoubleAdd(int[] x, int[] z) {
      int c = BigIntMath.addInto(16, x, z) + x[16];
      boolean overflow;
      if (c > 511) {
         overflow = true;
      } else if (c == 511 && BigIntMath.isAtLeast(16, z, PRIME)) {
         overflow = true;
      } else {
         overflow = false;
      }

      if (overflow) {
         c += BigIntMath.subtractPrime(16, z);
         c &= 511;
      }

      z[16] = c;
   }

   // folds the bits above bit 520 back into the low words
   public static void reduceTopWord(int[] z) {
      int top = z[16];
      // top >>> 9 is everything above bit 520, added back at the low end.
      int c = (top & 511) + BigIntMath.addWord(16, top >>> 9, z);
      boolean overflow;
      if (c > 511) {
         overflow = true;
      } else if (c == 511 && BigIntMath.isAtLeast(16, z, PRIME)) {
         overflow = true;
      } else {
         overflow = false;
      }

      if (overflow) {
         c += BigIntMath.subtractPrime(16, z);
         c &= 511;
      }

      z[16] = c;
   }

   public static void modMultiply(int[] x, int[] y, int[] z) {
      int[] product = BigIntMath.createWords(33);
      multiply(x, y, product);
      modReduce(product, z);
   }

   public static void modReduce(int[] xx, int[] z) {
      int top = xx[32];
      // Folds the product's bits above bit 520 back onto its low 521 bits before the same final
      // check as modAdd.
      int c = (BigIntMath.multiplyShifted(16, xx, 16, 9, top, z, 0) >>> 23) + (top >>> 9)
         + BigIntMath.sumHighWords(16, xx, z);
      boolean overflow;
      if (c > 511) {
         overflow = true;
      } else if (c == 511 && BigIntMath.isAtLeast(16, z, PRIME)) {
         overflow = true;
      } else {
         overflow = false;
      }

      if (overflow) {
         c += BigIntMath.subtractPrime(16, z);
         c &= 511;
      }

      z[16] = c;
   }

   public static void modSquare(int[] x, int[] z) {
      int[] product = BigIntMath.createWords(33);
      square(x, product);
      modReduce(product, z);
   }

   public static void modSquareN(int[] x, int count, int[] z) {
      int[] product = BigIntMath.createWords(33);
      square(x, product);
      modReduce(product, z);

      // count must be at least 1: count 1 squares once and count 3 squares three times, giving
      // x^8.
      for(int remaining = count; --remaining > 0; ) {
         square(z, product);
         modReduce(product, z);
      }
   }

   public static void modSubtract(int[] x, int[] y, int[] z) {
      int difference = BigIntMath.subtractInto(16, x, y, z) + x[16] - y[16];
      int c = difference;
      // A negative total means the difference went below zero, so a correction is added and the
      // top word is masked back to 9 bits.
      if (difference < 0) {
         c = difference + BigIntMath.correction(16, z);
         c &= 511;
      }

      z[16] = c;
   }

   public static void multiply(int[] x, int[] y, int[] zz) {
      Curve25519Ops.multiply(x, y, zz);
      int x16 = x[16];
      int y16 = y[16];
      int c = BigIntMath.mulAccumulate(16, x16, y, y16, x, zz, 16);
      // x16 and y16 are at most 511, so their product is at most 261121 and fits the top word.
      zz[32] = c + x16 * y16;
   }

   public static void negate(int[] x, int[] z) {
      // Zero stays zero so the result remains below p instead of becoming p itself.
      if (BigIntMath.isZero(17, x)) {
         BigIntMath.setZero(17, z);
      } else {
         BigIntMath.subtractInto(17, PRIME, x, z);
      }
   }

   public static void square(int[] x, int[] zz) {
      Curve25519Ops.square(x, zz);
      int x16 = x[16];
      int doubled = x16 << 1;
      int c = BigIntMath.multiplyAddWords(16, doubled, x, 0, zz, 16);
      zz[32] = c + x16 * x16;
   }

   public static int[] fromBigInteger(BigInteger value) {
      int[] words = BigIntMath.toWords(521, value);
      // Within 521 bits the only value at least PRIME is p itself, which is congruent to 0.
      if (BigIntMath.isAtLeast(17, words, PRIME)) {
         BigIntMath.setZero(17, words);
      }

      return words;
   }

   public static void modAdd(int[] x, int[] y, int[] z) {
      int c = BigIntMath.addWithCarry(16, x, y, z) + x[16] + y[16];
      boolean overflow;
      // Reduce when the sum reaches 2^521, or equals p exactly: c of 511 with low words all ones
      // means the value is p, which becomes 0. Both inputs below p keep the sum below 2p, so one
      // subtraction is enough.
      if (c > 511) {
         overflow = true;
      } else if (c == 511 && BigIntMath.isAtLeast(16, z, PRIME)) {
         overflow = true;
      } else {
         overflow = false;
      }

      if (overflow) {
         c += BigIntMath.subtractPrime(16, z);
         c &= 511;
      }

      z[16] = c;
   }
}
