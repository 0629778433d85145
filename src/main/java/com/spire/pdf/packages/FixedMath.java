package com.spire.pdf.packages;

/**
 * Arithmetic on 16.16 fixed-point numbers (a whole part in the high bits and
 * sixteen bits of fraction), as font transforms hold their matrices.
 */
public final class FixedMath {
   private FixedMath() {
   }

   /** The product of two fixed-point numbers, rounded to the nearest, halves away from zero. */
   public static long multiply(long a, long b) {
      boolean negative = (a < 0) != (b < 0);
      long product = Math.abs(a) * Math.abs(b);
      long result = (product + 0x8000L) >>> 16;
      return negative ? -result : result;
   }
}
