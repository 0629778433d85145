/*
 * Each method hands its arguments straight to one PdfMath method and returns that result
 * unchanged, so ties, NaN and equal inputs behave as PdfMath makes them; the class keeps no state
 * and its private constructor blocks instances.
 */
package com.spire.pdf.packages;

// Arithmetic helpers, on PdfMath; round is to the nearest whole number, a half to the even one.
public final class MathHelper {

    private MathHelper() {
    }

    /**
     * Same call as roundHalfEven: 2.5 gives 2.0, 3.5 gives 4.0.
     */
    public static double round(double value) {
        return PdfMath.roundHalfEven(value);
    }

    public static double roundHalfEven(double value) {
        return PdfMath.roundHalfEven(value);
    }

    public static double ceil(double value) {
        return PdfMath.ceil(value);
    }

    /**
     * Same call as minInt; int arguments pick this overload over the double one.
     */
    public static int min(int first, int second) {
        return PdfMath.minInt(first, second);
    }

    public static double min(double first, double second) {
        return PdfMath.minDouble(first, second);
    }

    public static double max(double first, double second) {
        return PdfMath.maxDouble(first, second);
    }

    public static int minInt(int first, int second) {
        return PdfMath.minInt(first, second);
    }

    public static int maxInt(int first, int second) {
        return PdfMath.maxInt(first, second);
    }

    public static long minLong(long first, long second) {
        return PdfMath.minLong(first, second);
    }
}
