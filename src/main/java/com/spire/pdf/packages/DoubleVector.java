/*
 * Wraps a double array of fixed length, read by index.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/** A fixed-length vector of doubles. */
public class DoubleVector {
   private final double[] values;

   /**
    * Every entry starts at 0.0.
    */
   public DoubleVector(int size) {
      this.values = new double[size];
   }

   /**
    * Cloning means later changes to the caller's array do not reach this vector.
    */
   public DoubleVector(double... values) {
      this.values = values.clone();
   }

   public int size() {
      return this.values.length;
   }

   public double get(int index) {
      return this.values[index];
   }

   @Override
   public String toString() {
      return Arrays.toString(this.values);
   }
}
