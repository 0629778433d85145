/*
 * Distance metric summing the absolute differences of matching coordinates, e.g. (1,2) and (4,0)
 * give 3+2=5; the loop length comes from v1, so v2 needs at least as many entries.
 */
package com.spire.pdf.packages;

public class ManhattanDistance implements DistanceMetric {
    public ManhattanDistance() {
    }

    @Override
    public double distance(DoubleVector v1, DoubleVector v2) {
        double result = 0.0D;

        for(int i = 0; i < v1.size(); ++i) {
            result += Math.abs(v1.get(i) - v2.get(i));
        }

        return result;
    }
}
