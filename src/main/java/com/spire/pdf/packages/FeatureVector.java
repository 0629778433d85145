package com.spire.pdf.packages;

import java.util.Arrays;

/** The measured features of one sample, or the weights given to each feature. */
public class FeatureVector {
   private final double[] values;

   public FeatureVector(int length) {
      this.values = new double[length];
   }

   public FeatureVector(double... values) {
      this.values = values.clone();
   }

   public int getLength() {
      return this.values.length;
   }

   public double getValue(int index) {
      return this.values[index];
   }

   @Override
   public String toString() {
      return Arrays.toString(this.values);
   }
}
