package com.spire.pdf.packages;

/**
 * A way of measuring how far apart two vectors of numbers are. A metric
 * answers one of the two questions: the plain distance between two
 * {@link DoubleVector}s, or the weighted distance between two
 * {@link FeatureVector}s; the one it does not answer is refused.
 */
public interface DistanceMetric {
   default double distance(DoubleVector first, DoubleVector second) {
      throw new UnsupportedOperationException("this metric only weighs feature vectors");
   }

   default double weightedDistance(FeatureVector first, FeatureVector second) {
      throw new UnsupportedOperationException("this metric only measures plain vectors");
   }
}
