package com.spire.pdf.packages;

// Number helpers of the renderers: rounding to the nearest whole number (a half to the even one),
// truncation toward zero, angles, and points to twips (twentieths of a point).
public final class MathUtil2 {

    private MathUtil2() {
    }

    public static double round(double value) {
        return PdfMath.roundHalfEven(value);
    }

    public static double roundHalfEven(double value) {
        return PdfMath.roundHalfEven(value);
    }

    public static int roundToInt(double value) {
        return (int) Math.rint(value);
    }

    public static int toInt(double value) {
        return (int) Math.rint(value);
    }

    public static double truncate(double value) {
        return PdfMath.truncate(value);
    }

    public static double toDouble(double value) {
        return value;
    }

    public static double divide(double dividend, double divisor) {
        return dividend / divisor;
    }

    public static int maxInt(int first, int second) {
        return PdfMath.maxInt(first, second);
    }

    public static double toRadians(double degrees) {
        return Math.toRadians(degrees);
    }

    public static double toDegrees(double radians) {
        return Math.toDegrees(radians);
    }

    public static double sine(double radians) {
        return Math.sin(radians);
    }

    public static int toTwips(double points) {
        return (int) Math.rint(points * 20);
    }
}
