package com.spire.pdf.packages;

import java.util.Arrays;

/** A fixed-length vector of doubles. */
public class DoubleVector {
   private final double[] values;

   public DoubleVector(int size) {
      this.values = new double[size];
   }

   public DoubleVector(double... values) {
      this.values = values.clone();
   }

   public int size() {
      return this.values.length;
   }

   public double get(int index) {
      return this.values[index];
   }

   public void set(int index, double value) {
      this.values[index] = value;
   }

   public double[] toArray() {
      return this.values.clone();
   }

   @Override
   public String toString() {
      return Arrays.toString(this.values);
   }
}
