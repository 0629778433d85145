/*
 * Weighted Manhattan distance: sums |first[i] − second[i]| × weights[i] over the indices of first,
 * so second and weights must be at least as long; e.g. (1, 4) and (3, 1) with weights (2, 1) give
 * 2·2 + 3·1 = 7.
 */
package com.spire.pdf.packages;

public class WeightedL1Metric implements DistanceMetric {
   private FeatureVector weights;

   public WeightedL1Metric(FeatureVector weights) {
      this.weights = weights;
   }

   @Override
   public double weightedDistance(FeatureVector first, FeatureVector second) {
      double distance = 0.0D;

      int index;
      for (index = 0; index < first.getLength(); ++index) {
         double difference = Math.abs(first.getValue(index) - second.getValue(index));
         double weight = this.weights.getValue(index);
         distance += difference * weight;
      }

      return distance;
   }
}
