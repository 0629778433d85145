package com.spire.pdf.packages;

/**
 * Arithmetic on 16.16 fixed-point numbers (a whole part in the high bits and
 * sixteen bits of fraction), as font transforms hold their matrices.
 */
public final class FixedMath {
   /** The fixed-point one. */
   public static final long ONE = 0x10000L;

   private FixedMath() {
   }

   /** The product of two fixed-point numbers, rounded to the nearest, halves away from zero. */
   public static long multiply(long a, long b) {
      boolean negative = (a < 0) != (b < 0);
      long product = Math.abs(a) * Math.abs(b);
      long result = (product + 0x8000L) >>> 16;
      return negative ? -result : result;
   }

   /** The quotient of two fixed-point numbers, rounded to the nearest; the largest value when b is 0. */
   public static long divide(long a, long b) {
      if (b == 0) {
         return a < 0 ? -0x7FFFFFFFL : 0x7FFFFFFFL;
      }
      boolean negative = (a < 0) != (b < 0);
      long absB = Math.abs(b);
      long result = ((Math.abs(a) << 16) + (absB >> 1)) / absB;
      return negative ? -result : result;
   }

   public static long fromInt(int value) {
      return ((long) value) << 16;
   }

   public static double toDouble(long value) {
      return value / 65536.0;
   }
}
