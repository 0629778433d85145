package com.spire.pdf.packages;

// Arithmetic helpers; round is to the nearest whole number, a half to the even one.
public final class MathHelper {

    private MathHelper() {
    }

    public static double round(double value) {
        return Math.rint(value);
    }

    public static double roundHalfEven(double value) {
        return Math.rint(value);
    }

    public static double ceil(double value) {
        return Math.ceil(value);
    }

    public static int min(int first, int second) {
        return Math.min(first, second);
    }

    public static double min(double first, double second) {
        return Math.min(first, second);
    }

    public static double max(double first, double second) {
        return Math.max(first, second);
    }

    public static int minInt(int first, int second) {
        return Math.min(first, second);
    }

    public static int maxInt(int first, int second) {
        return Math.max(first, second);
    }

    public static long minLong(long first, long second) {
        return Math.min(first, second);
    }
}
