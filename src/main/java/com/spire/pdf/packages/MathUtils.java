/*
 * Small numeric helpers: a hypotenuse that never squares the raw inputs, and an int minimum.
 */
package com.spire.pdf.packages;

public class MathUtils {
    public static double hypot(double x, double y) {
        // Dividing by the larger magnitude keeps the squared ratio at most 1; for x=3, y=4 it
        // gives 4*sqrt(0.75²+1) = 5.
        if (Math.abs(x) > Math.abs(y)) {
            double result = y / x;
            result = Math.abs(x) * Math.sqrt(result * result + 1);
            return result;
        } else if (y != 0) {
            double result = x / y;
            result = Math.abs(y) * Math.sqrt(result * result + 1);
            return result;
        } else {
            return 0;
        }
    }

    public static int minInt(int a, int b) {
        return Math.min(a, b);
    }
}
