package com.spire.pdf.packages;

/**
 * Arithmetic in GF(2^128) as GCM defines it, on a block held as four
 * 32-bit words, most significant first; each word is kept in the low 32 bits
 * of a long. The multiplier tables of GCM are built with these steps.
 */
public final class FieldMath {
   private static final long MASK = 0xFFFFFFFFL;

   private FieldMath() {
   }

   /** The 16-byte block as four big-endian words. */
   public static long[] toLongs(byte[] block) {
      long[] words = new long[4];
      for (int i = 0; i < 4; i++) {
         int off = i * 4;
         words[i] = ((block[off] & 0xFFL) << 24) | ((block[off + 1] & 0xFFL) << 16)
               | ((block[off + 2] & 0xFFL) << 8) | (block[off + 3] & 0xFFL);
      }
      return words;
   }

   /** Multiplies the element by x (one step to the right in GCM's bit order). */
   public static void multiplyStep(long[] x) {
      boolean lsb = (x[3] & 1L) != 0;
      shiftRight(x);
      if (lsb) {
         x[0] ^= 0xE1000000L;
      }
   }

   /** Multiplies the element by x^8. */
   public static void multiplyByteStep(long[] x) {
      for (int i = 0; i < 8; i++) {
         multiplyStep(x);
      }
   }

   /** Shifts the 128 bits one place to the right. */
   public static void shiftRight(long[] x) {
      long carry = 0;
      for (int i = 0; i < 4; i++) {
         long w = x[i] & MASK;
         x[i] = (w >>> 1) | carry;
         carry = (w & 1L) << 31;
      }
   }

   /** Adds (xors) the second element into the first. */
   public static void xorInto(long[] x, long[] y) {
      for (int i = 0; i < 4; i++) {
         x[i] = (x[i] ^ y[i]) & MASK;
      }
   }
}
