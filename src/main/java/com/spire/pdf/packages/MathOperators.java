package com.spire.pdf.packages;

/**
 * The arithmetic operators of {@link PostScriptCalculator}; angles are in radians, as in
 * {@link MathUtil2}.
 */
public final class MathOperators {

    private MathOperators() {
    }

    /** The angle whose tangent is y / x, in the quadrant that the signs of both give. */
    public static double atan(double y, double x) {
        return Math.atan2(y, x);
    }

    /** The remainder of dividend / divisor, with the dividend's sign. */
    public static double mod(double dividend, double divisor) {
        return dividend % divisor;
    }

    public static double divide(double dividend, double divisor) {
        return dividend / divisor;
    }

    public static double sine(double radians) {
        return Math.sin(radians);
    }

    public static double tangent(double radians) {
        return Math.tan(radians);
    }

    public static double squareRoot(double value) {
        return Math.sqrt(value);
    }

    /** The logarithm of number to the given base. */
    public static double logBase(double base, double number) {
        return Math.log(number) / Math.log(base);
    }
}
